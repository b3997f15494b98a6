/*
 * Turns an XML constraints document, read from a file or from a string, into a CDMHost object tree
 * that getCDMData returns after parse has run. parse builds a fresh DocumentBuilderFactory, turns
 * off external entities, turns on XSD validation when a schema URI is found, and checks that the
 * root tag is HOST. parseHostTag then walks the DOM through a chain of parse*Tags methods, each
 * creating or filling one CDM object. Those methods share checkNumOfElements, which allows at most
 * one occurrence of a section, the required and optional attribute readers, and
 * parseChildrenConditionally, which applies condition and choice elements before handing each
 * remaining element to a NodeVisitorCB callback. The node list and verification type stored by
 * parse are read again later in the walk, and parse reports its failures as XmlParserException.
 */
package oracle.cluster.verification.constraints.parser;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.ShellLimitType;
import oracle.cluster.verification.StorageSize;
import oracle.cluster.verification.StorageUnit;
import oracle.cluster.verification.VerificationAPIConstants;
import oracle.cluster.verification.constraints.CDMCertifiedSystems;
import oracle.cluster.verification.constraints.CDMConstraintTypes;
import oracle.cluster.verification.constraints.CDMHost;
import oracle.cluster.verification.constraints.CDMMemoryConstraints;
import oracle.cluster.verification.constraints.CDMOperatingSystem;
import oracle.cluster.verification.constraints.CDMOracleHome;
import oracle.cluster.verification.constraints.CDMProcessChecks;
import oracle.cluster.verification.constraints.CDMReferenceDevices;
import oracle.cluster.verification.constraints.CDMShellLimitChecks;
import oracle.cluster.verification.constraints.CDMSpaceConstraints;
import oracle.cluster.verification.constraints.CDMSystem;
import oracle.cluster.verification.constraints.CDMUserGroups;
import oracle.cluster.verification.constraints.CDMUserInputs;
import oracle.cluster.verification.constraints.XmlParserException;
import oracle.cluster.verification.util.DBUtils;
import oracle.cluster.verification.util.DBUtilsException;
import oracle.cluster.verification.util.DatabaseInfo;
import oracle.cluster.verification.util.VerificationType;
import oracle.cluster.verification.util.XmlFilePathException;
import oracle.ops.mgmt.cluster.RemoteDirException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.security.NullSecurityManager;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.factory.data.OperationMode;
import oracle.ops.verification.framework.engine.task.TaskPortAvail;
import oracle.ops.verification.framework.engine.task.TaskShellLimits;
import oracle.ops.verification.framework.network.NetworkConstants;
import oracle.ops.verification.framework.param.InvalidCommandlineException;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.ConditionsUtil;
import oracle.ops.verification.framework.util.InvalidRangeManipulationException;
import oracle.ops.verification.framework.util.NodelistNotFoundException;
import oracle.ops.verification.framework.util.RangeOfValue;
import oracle.ops.verification.framework.util.RangeOperator;
import oracle.ops.verification.framework.util.RangeType;
import oracle.ops.verification.framework.util.VerificationUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class XmlParser
{
  /**
   * Bundle for the error messages thrown during the tree walk, each looked up by key with tag or
   * attribute names as its parameters.
   */
  private static MessageBundle s_msgBundle   = VerificationUtil.getMessageBundle("Prvf");
  /**
   * Second bundle, used only for the invalid-root message in parse, whose parameter is the file
   * path or the raw XML text.
   */
  private static MessageBundle s_gMsgBundle   = VerificationUtil.getMessageBundle("Prvg");
  
  /**
   * Input file, set only by the File constructor; parse reads it when m_parseXmlFile is true.
   */
  private File                   m_cdmDataFile = null;
  /**
   * Selects the input in parse: true means read m_cdmDataFile, false means read the m_xmlDoc
   * string. Each constructor sets it, so an instance reads only one kind of input.
   */
  private boolean                m_parseXmlFile = false;
  /**
   * XML text given to the String constructor, which parse wraps in a StringReader.
   */
  private String                 m_xmlDoc       = null;
  /**
   * Result of the last successful parse. It stays null until parse gets through the whole of
   * parseHostTag, and a failing parse leaves the earlier value in place.
   */
  private CDMHost                m_cdmHost      = null;

 
  /* XML related objects */
  private DocumentBuilderFactory  m_xmlFactory    = null;
  /**
   * Document builder created on each parse call from m_xmlFactory, with the rethrowing error
   * handler attached.
   */
  private DocumentBuilder         m_xmlParser     = null;
  /**
   * DOM of the last parsed input; its document element becomes m_rootElement.
   */
  private Document                m_xmlDocument   = null;

  /**
   * Document element, checked against HOST before parseHostTag walks it.
   */
  private Element                 m_rootElement   = null;

  /**
   * Node names fetched at the start of parse and passed to ConditionsUtil.evaluateCondition for
   * every condition element; a failed fetch leaves the earlier value, which is null on a first
   * call.
   */
  private String[]                   m_nodeList;  

  /**
   * Verification type given to parse; parseLocTags reads it to leave out RAC_HOME locations during
   * a database configuration check.
   */
  private VerificationType        m_verificationType = null;

  /**
   * Xml Parser of constraints
   * It validates the constraints XML file and constructs the
   * constraints hierarchy needed by CDM. It validates the XML
   * against the prerequisite schema when one is available.
   * The caller passes either an XML file or a string that
   * contains XML constraints.
   * @param xmlDoc a string of xml constraints
   */
  public XmlParser(String xmlDoc)
  {
    // Stores the text only; nothing is read until parse runs.
    m_xmlDoc = xmlDoc;
    // False routes parse to the string input rather than a file.
    m_parseXmlFile = false;
  }

  /**
   * Xml Parser of constraints
   * 
   * It validates the XML constraints file and constructs 
   * the constraints hierarchy needed by CDM. It validates
   * the XML against the prerequisite schema when one is
   * available. The caller passes either an XML file or a 
   * string that contains XML constraints. 
   * @param xmlFile xmlfile contains the requirements.
   */
  public XmlParser(File xmlFile)
  {
    // just initialize the File in the object, the parsing
    // needs to be initiated explicitly by the client
    m_cdmDataFile = xmlFile;
    // True routes parse to a FileReader over this file; the file is not opened until parse is
    // called.
    m_parseXmlFile = true;
  }

  /**
   * 
   * Parses the constraints XML file for the default verification type
   * @throws XmlParserException	throws when cv fails to parse the XML
   */
  public void parse() throws XmlParserException
  {
	  // Delegates with PREREQ_CRS_INST, which also decides which home variables
	  // parseOraclePatchCheckTags reads.
	  parse(VerificationType.PREREQ_CRS_INST);
  }

  /**
   * 
   * Parses the constraints XML file for the specified verification type
   * @param vType verification type
   * @throws XmlParserException	throws when cv fails to parse the XML
   */
  public void parse(VerificationType vType) throws XmlParserException
  {
    // Saved first because parseLocTags, reached deep inside parseHostTag, reads the field rather
    // than a parameter.
    m_verificationType = vType;

    try
    {
      // Fetched once per parse and shared by every condition evaluation in
      // parseChildrenConditionally.
      m_nodeList = VerificationUtil.getNodelist();
    }
    catch(NodelistNotFoundException e)
    {
      // The exception is only traced, so parse goes on, and condition evaluation receives the
      // unchanged m_nodeList, which is null on a first call.
      Trace.out("Ignored - Failed to retrieve the nodeList Error is :"+ e.getMessage());
    }
    
    try
    {
      Trace.out("Creating document builder");
      // A new factory on every call, so schema and validation settings from an earlier call do not
      // carry over.
      m_xmlFactory = DocumentBuilderFactory.newInstance();

      // Do not resolve external entities
      try
      {
        // Both SAX entity features are switched off on the factory before newDocumentBuilder,
        // because a builder takes its configuration from the factory when it is created.
        m_xmlFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        m_xmlFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      }
      catch (ParserConfigurationException pce)
      {
        // A factory that does not know these features throws here; the failure is traced and
        // parsing goes on with the factory's default entity handling.
        Trace.out("Ignored - Failed to disable external entities: " + pce.getMessage());
      }

      //Get the XSD location and set it as a property
      String xsdURI = VerificationUtil.getPreReqXmlSchemaURI(new Version().toString());
      
      // Validation is switched on only when a schema URI exists for the current version string.
      // With null, the parser checks only that the XML is well formed, and the tag walk below is
      // the only structural check.
      if (xsdURI != null) {
    	  // The schema-language attribute selects W3C XML Schema; JAXP needs it together with
    	  // namespace awareness and setValidating(true) to validate against an XSD rather than a
    	  // DTD.
    	  m_xmlFactory.setAttribute("http://java.sun.com/xml/jaxp/properties/schemaLanguage", "http://www.w3.org/2001/XMLSchema");
    	  m_xmlFactory.setNamespaceAware(true);    
    	  m_xmlFactory.setValidating(true);

    	  // Set the schema to all instances of the parser.
    	  m_xmlFactory.setAttribute("http://java.sun.com/xml/jaxp/properties/schemaSource", xsdURI);
      }
      //Create the parser
      m_xmlParser = m_xmlFactory.newDocumentBuilder();

      // Errors and fatal errors are rethrown, so a schema violation aborts the parse as a
      // SAXException that the catch below turns into XmlParserException. Without a handler, a
      // validating builder only reports non-fatal errors and carries on.
      ErrorHandler handler = new ErrorHandler(){
    	  @Override
		public void error(SAXParseException arg0) throws SAXException {
    		  throw arg0;
          }

    	  @Override
		public void fatalError(SAXParseException arg0) throws SAXException {
    		  throw arg0;
          }

    	  @Override
		public void warning(SAXParseException arg0) throws SAXException {
          // Warnings are only traced and do not stop the parse.
          Trace.out("Igonred waring while parsing: " + arg0);
          }
      };

      // Set before parse(is) runs, since the builder calls the handler during parsing.
      m_xmlParser.setErrorHandler(handler);

      // Cleared so that if parse(is) throws, the field holds no document from an earlier call.
      m_xmlDocument = null;
      InputSource is = null;
      String xmlFilePath = null;

      // File input uses its path as the parameter of the invalid-root message; string input uses
      // the whole XML text as that parameter.
      if(m_parseXmlFile)
      {
        is = new InputSource(new FileReader(m_cdmDataFile));
        xmlFilePath = m_cdmDataFile.getPath();
      }
      else
      {
        StringReader sr = new StringReader(m_xmlDoc);
        is = new InputSource(sr);
        // String input has no path, so the full XML text is what the invalid-root message shows.
        xmlFilePath = m_xmlDoc;
      }
      Trace.out("Calling parser.parse..");
      // With a schema attached, validation happens inside this call, and any error comes out
      // through the handler above as SAXException.
      m_xmlDocument = m_xmlParser.parse(is);
      Trace.out("Parser validation set to:" + m_xmlParser.isValidating() +
                "XML is well-formed");
      m_rootElement = m_xmlDocument.getDocumentElement();
      String hostElement = m_rootElement.getTagName();
      Trace.out("Root element = " + hostElement);
      // The platform id attribute is read only for the trace below; nothing else uses it.
      String hostId = m_rootElement.getAttribute(CDMConstraintTypes.PLATID);
      Trace.out("Host Id  = " + hostId);

      // The root tag is compared with CDMConstraintTypes.HOST ignoring letter case; any other root
      // stops the parse before any constraints are built.
      if (!hostElement.equalsIgnoreCase(CDMConstraintTypes.HOST))
      {
        Trace.out("ERROR: Invalid root element");

        String msg = s_gMsgBundle.getMessage(
          "10496", true, new String[]{xmlFilePath});
        throw new XmlParserException(msg);
      }
      // m_cdmHost is assigned only after the whole walk succeeds, so an exception partway through
      // leaves getCDMData returning the earlier result.
      m_cdmHost = parseHostTag(vType, m_rootElement);
    }
    catch (SAXException se)
    {
      // Each checked failure is wrapped with its cause, so callers handle only XmlParserException;
      // an XmlParserException thrown by the walk itself is not caught here and passes straight
      // out.
      throw new XmlParserException(se.getMessage(), se);
    }
    catch (IOException ioe)
    {
      throw new XmlParserException(ioe.getMessage(), ioe);
    }
    catch (FactoryConfigurationError fce)
    {
      // FactoryConfigurationError is an Error, not an Exception, so it needs its own catch to
      // reach callers as XmlParserException.
      throw new XmlParserException(fce.getMessage(), fce);
    }
    catch (ParserConfigurationException pce)
    {
      throw new XmlParserException(pce.getMessage(), pce);
    }
    catch (XmlFilePathException e)
    {
      // XmlFilePathException from the calls in this block is wrapped the same way.
      throw new XmlParserException(e.getMessage(), e);
    }
  }


  /**
   * Returns a CDMHost object that represents the data parsed
   * from the constraints XML file.
   * @return a CDMHost object
   */
  public CDMHost getCDMData()
  {
    // Returns null until a parse call has completed; it does not parse on demand.
    return m_cdmHost;
  }

  /**
   * Builds one CDMHost from the root by calling the section parsers in a fixed order. Each one
   * finds its tags with getElementsByTagName, which searches all descendants, so a section tag is
   * found however deeply it is nested under the root.
   */
  private CDMHost parseHostTag(
    VerificationType vType, Element xmlElem) throws XmlParserException
  {
    CDMHost host = new CDMHost();
    // Only the system and certified-systems sections receive the verification type.
    parseSystemTags(vType, host, xmlElem);
    parseCertifiedSystemsTags(vType, host, xmlElem);
    parseReferenceDevicesTags(host, xmlElem);
    parseScriptsTags(host, xmlElem);
    parseUserInputsTags(host, xmlElem);
    parseDirsTags(host, xmlElem);
    parseNetworkTags(host, xmlElem);
    parseOracleHomeTags(host, xmlElem);
    return host;
  }

  private void parseSystemTags(
    VerificationType vType, CDMHost cdmHost, Element xmlElem)
      throws XmlParserException
  {
    // Looks for SYSTEM anywhere below the root: none means no CDMSystem is added, and more than
    // one anywhere throws.
    NodeList systems = xmlElem.getElementsByTagName(CDMConstraintTypes.SYSTEM);
    Element systemElem = null;
    if ((systemElem = checkNumOfElements(systems, CDMConstraintTypes.SYSTEM)) != null)
    {
      // The system object collects memory, space, user, run-level, shell-limit, process, patch and
      // upgrade-matrix constraints before it is attached to the host.
      CDMSystem cdmSystem = new CDMSystem();
      parseMemoryTags(cdmSystem, systemElem);
      parseSpaceTags(cdmSystem, systemElem);
      parseUsersGroupsTags(cdmSystem, systemElem);
      parseRunLevelTags(cdmSystem, systemElem);
      parseShellLimitCheckTags(cdmSystem, systemElem);
      parseProcessChecksTags(cdmSystem, systemElem);
      parseOraclePatchCheckTags(vType, cdmSystem, systemElem);
      parseUpgradeSuitabilityMatrix( cdmSystem, systemElem );
      // Attached only after every sub-parser has returned, so an exception leaves the host without
      // this system.
      cdmHost.addCDMSystem(cdmSystem);
    }
  }

  private void parseMemoryTags(
    CDMSystem cdmSystem, Element xmlElem) throws XmlParserException
  {
    // At most one MEMORY element may appear anywhere under the system element; its three
    // sub-sections are each optional and allowed at most once.
    NodeList memoryList = xmlElem.getElementsByTagName(CDMConstraintTypes.MEMORY);
    Element elem = null;
    if ((elem = checkNumOfElements(memoryList, CDMConstraintTypes.MEMORY)) != null)
    {
      CDMMemoryConstraints cdmMC = new CDMMemoryConstraints();
      parsePhysicalMemoryTags(cdmMC, elem);
      parseAvailableMemoryTags(cdmMC, elem);
      parseSwapSizeTags(cdmMC, elem);
      cdmSystem.addCDMMemoryConstraints(cdmMC);
    }
  }

  private void parsePhysicalMemoryTags(
    CDMMemoryConstraints cdmMC, Element xmlElem) throws XmlParserException
  {
    // Value and unit are required, so a PHYSICAL_MEMORY tag without either one throws; severity
    // and relax percentage come back null when absent and are passed on as null.
    NodeList pmemElems = xmlElem.getElementsByTagName(CDMConstraintTypes.PHYSICAL_MEMORY);
    Element elem = null;
    if ((elem = checkNumOfElements(pmemElems, CDMConstraintTypes.PHYSICAL_MEMORY)) != null )
    {
      String value = getRequiredAttributeValue(elem, CDMConstraintTypes.VALUE);
      String rim = getOptionalAttributeValue(elem, CDMConstraintTypes.VALUE);
      String units = getRequiredAttributeValue(elem, CDMConstraintTypes.UNIT);
      String severity = getOptionalAttributeValue(elem, CDMConstraintTypes.SEVERITY);
      String relaxFactorPercent = getOptionalAttributeValue(elem, CDMConstraintTypes.RELAX_PERCENTAGE);
      Trace.out("Physical memory: value = %s , rim = %s, units = %s ,  severity = %s, relaxfactor = %s ",
	  new Object[]{value, rim, units, severity, relaxFactorPercent});

      cdmMC.addPhysicalMemory(value, rim, units, severity, relaxFactorPercent);
    }
  }

  private void parseAvailableMemoryTags(
    CDMMemoryConstraints cdmMC, Element xmlElem) throws XmlParserException 
  {
    // Same attribute rules as physical memory: value and unit required, severity and relax
    // percentage optional.
    NodeList available_memorys = xmlElem.getElementsByTagName(CDMConstraintTypes.AVAILABLE_MEMORY);

    Element elem = null;
    if ((elem = checkNumOfElements(available_memorys, CDMConstraintTypes.AVAILABLE_MEMORY)) != null)
    {
      String value = getRequiredAttributeValue(elem, CDMConstraintTypes.VALUE);
      String rim = getOptionalAttributeValue(elem, CDMConstraintTypes.VALUE);
      String units = getRequiredAttributeValue(elem, CDMConstraintTypes.UNIT);
      String severity = getOptionalAttributeValue(elem, CDMConstraintTypes.SEVERITY);
      String relaxFactorPercent = getOptionalAttributeValue(elem, CDMConstraintTypes.RELAX_PERCENTAGE);
      Trace.out("Available memory: value = %s , rim = %s, units = %s ,  severity = %s , relax factor = %s ",
      new Object[]{value, rim, units, severity, relaxFactorPercent});
      cdmMC.addAvailableMemory(value, rim, units, severity, relaxFactorPercent);
    }
  }

  private void parseSwapSizeTags(
    CDMMemoryConstraints cdmMC, Element xmlElem) throws XmlParserException
  {
    // Swap size has two forms: a flat value attribute, or, when value is absent, STEP children
    // with optional MIN and MAX bounds.
    NodeList swap_size = xmlElem.getElementsByTagName(CDMConstraintTypes.SWAP_SIZE);

    Element elem = null;
    if ((elem = checkNumOfElements(swap_size, CDMConstraintTypes.SWAP_SIZE)) != null)
    {
      String value = getOptionalAttributeValue(elem, CDMConstraintTypes.VALUE);
      String rim = getOptionalAttributeValue(elem, CDMConstraintTypes.RIM);
      String severity = getOptionalAttributeValue(elem, CDMConstraintTypes.SEVERITY);
      String relaxFactorPercent = getOptionalAttributeValue(elem, CDMConstraintTypes.RELAX_PERCENTAGE);
      // Value form: a STEP anywhere below the same tag conflicts with it and throws, e.g.
      // value="16" together with one step element.
      if (value != null)
      {
        NodeList steps = elem.getElementsByTagName(CDMConstraintTypes.STEP);
        if (steps.getLength() > 0)
        {
          String[] msgParams = { CDMConstraintTypes.SWAP_SIZE };
          String msg = s_msgBundle.getMessage("1109", false, msgParams);
          Trace.out(msg);
          throw new XmlParserException(msg);
        }
        // The unit is optional in the flat form, unlike physical and available memory, where it is
        // required.
        String units = getOptionalAttributeValue(elem, CDMConstraintTypes.UNIT);
        cdmMC.addSwapMemory(value, rim, units, severity, relaxFactorPercent);
      }
      else
      {
        // Step form: the severity and relax percentage of the swap tag are passed down, so every
        // step carries them.
        parseStepTags(cdmMC, elem, severity, relaxFactorPercent);
      }
    }
  }

  /**
   * Adds one swap-size step per STEP element, each also carrying the shared MIN and MAX bounds,
   * the severity and the relax factor of the parent tag. MIN and MAX are each allowed at most once
   * anywhere below the tag, and when present both their value and their unit are required.
   */
  private void parseStepTags(
    CDMMemoryConstraints cdmMC, Element xmlElem, String severity, String relaxFactor)
      throws XmlParserException
  {
    // The bounds stay null when MIN or MAX is absent, and those nulls are passed to every step.
    String minValue = null;
    String minUnit = null;
    Element minElem = null;
    if ((minElem = checkNumOfElements(xmlElem.getElementsByTagName(CDMConstraintTypes.MIN),  CDMConstraintTypes.MIN)) != null)
    {
      minValue = getRequiredAttributeValue(minElem, CDMConstraintTypes.VALUE);
      minUnit = getRequiredAttributeValue(minElem, CDMConstraintTypes.UNIT);
    }
    String maxValue = null;
    String maxUnit = null;
    Element maxElem = null;
    if ((maxElem = checkNumOfElements(xmlElem.getElementsByTagName(CDMConstraintTypes.MAX),  CDMConstraintTypes.MAX)) != null)
    {
      maxValue = getRequiredAttributeValue(maxElem, CDMConstraintTypes.VALUE);
      maxUnit = getRequiredAttributeValue(maxElem, CDMConstraintTypes.UNIT);
    }
    NodeList steps = xmlElem.getElementsByTagName(CDMConstraintTypes.STEP);
    // Each step needs a name; all its other attributes are optional and passed as null when
    // missing.
    for (int i = 0; i < steps.getLength(); i++)
    {
      Element elem = (Element) steps.item(i);
      String name = getRequiredAttributeValue(elem, CDMConstraintTypes.NAME);
      String value = getOptionalAttributeValue(elem, CDMConstraintTypes.VALUE);
      String gthan = getOptionalAttributeValue(elem, CDMConstraintTypes.GREATER_THAN);
      String lthan = getOptionalAttributeValue(elem, CDMConstraintTypes.LESS_THAN);
      String atLeast = getOptionalAttributeValue(elem, CDMConstraintTypes.ATLEAST);
      String atMost = getOptionalAttributeValue(elem, CDMConstraintTypes.ATMOST);
      String units = getOptionalAttributeValue(elem, CDMConstraintTypes.UNIT);
      String multpl = getOptionalAttributeValue(elem, CDMConstraintTypes.MULTIPLE);
      cdmMC.addSwapSizeStep(name, value, gthan, atLeast, lthan, atMost,
                            units, multpl, severity, minValue, minUnit,
                            maxValue, maxUnit, relaxFactor);
    }
  }

  private void parseSpaceTags(
    CDMSystem cdmSystem, Element xmlElem) throws XmlParserException
  {
    // At most one SPACE section anywhere under the system element.
    NodeList spaceTags = xmlElem.getElementsByTagName(CDMConstraintTypes.SPACE);

    Element sTag = null;
    if ((sTag = checkNumOfElements(spaceTags, CDMConstraintTypes.SPACE)) != null)
    {
      CDMSpaceConstraints cdmSC = new CDMSpaceConstraints();
      parseLocTags(cdmSC, sTag);
      cdmSystem.addCDMSpaceConstraints(cdmSC);
    }
  }

  private void parseLocTags(
    CDMSpaceConstraints cdmSC, Element xmlElem) throws XmlParserException
  {
    // Every LOC below the space element becomes an install location; size and unit are required,
    // the rest optional.
    NodeList locss = xmlElem.getElementsByTagName(CDMConstraintTypes.LOC);
    for (int i = 0; i < locss.getLength(); i++)
    {
      Element elem = (Element) locss.item(i);
      String sVar = getOptionalAttributeValue(elem, CDMConstraintTypes.VAR);
      String sVal = getOptionalAttributeValue(elem, CDMConstraintTypes.VALUE);
      String sTemp = getOptionalAttributeValue(elem, CDMConstraintTypes.TEMP);
      String sSize = getRequiredAttributeValue(elem, CDMConstraintTypes.SIZE);
      String rim = getOptionalAttributeValue(elem, CDMConstraintTypes.RIM);
      String sUnits = getRequiredAttributeValue(elem, CDMConstraintTypes.UNIT);
      String severity = getOptionalAttributeValue(elem, CDMConstraintTypes.SEVERITY);
      String relaxFactor = getOptionalAttributeValue(elem, CDMConstraintTypes.RELAX_PERCENTAGE);
      // A location is dropped only when the verification type is PREREQ_DB_CONFIG and its var is
      // exactly RAC_HOME. For example, PREREQ_CRS_INST with var RAC_HOME is still added, and a
      // null type adds every location.
      if(m_verificationType == null
          || !m_verificationType.equals(VerificationType.PREREQ_DB_CONFIG) 
          || !"RAC_HOME".equals(sVar))
      {
        cdmSC.addInstallLocation(sVar, sVal, sTemp, sSize, rim, sUnits, severity, relaxFactor);
      }
    }
  }

  private void parseUsersGroupsTags(
    final CDMSystem cdmSystem, Element xmlElem) throws XmlParserException
  {
    // At most one USERS_GROUPS element; its children are walked with parseChildrenConditionally,
    // so users and groups inside conditions and choices are honoured.
    NodeList userGroups = xmlElem.getElementsByTagName(CDMConstraintTypes.USERS_GROUPS);
    Element elem = null;
    if ((elem = checkNumOfElements(userGroups, CDMConstraintTypes.USERS_GROUPS)) != null)
    {
      final CDMUserGroups cdmUG = new CDMUserGroups();
      // The container is attached to the system before its children are parsed; the callback below
      // fills the same object through the final local.
      cdmSystem.addCDMUserGroups(cdmUG);

      // Only USER and GROUP elements reached by the walk are acted on, and any other tag passed to
      // the callback is ignored. The walk does not descend into a USER element, so groups nested
      // in a user are handled by parseUserTags instead.
      parseChildrenConditionally(new NodeVisitorCB(){
          public void handle(Element elem, String conditionVar,
                             String choiceVar, String selection)
            throws XmlParserException
          {
            if (elem.getNodeName().equals(CDMConstraintTypes.USER))
            {
              parseUserTags(cdmUG, elem);
            }
            else if (elem.getNodeName().equals(CDMConstraintTypes.GROUP))
            {
              parseGroupTags(cdmUG, elem);
            }
          }
        }, elem, null, null, null);
    }
  }

  /**
   * Adds one user constraint, then that user's group memberships from the GROUP elements nested in
   * the user tag. Exactly one of var and value must be non-empty; the value is used when given,
   * otherwise the variable is resolved through CVUVariables.
   */
  private void parseUserTags(
    CDMUserGroups cdmUG, Element elem) throws XmlParserException
  {
    String userVar = getOptionalAttributeValue(elem, CDMConstraintTypes.VAR);
    String userValue = getOptionalAttributeValue(elem, CDMConstraintTypes.VALUE);

    // Both var and value set is rejected; for example value="u1" together with any var throws.
    if ((userValue != null && !userValue.equals("")) 
        && (userVar != null && !userVar.equals("")))
    {
      String[] msgParams = { CDMConstraintTypes.USER };
      String msg = s_msgBundle.getMessage("1109", false, msgParams);
      Trace.out(msg);
      throw new XmlParserException(msg);
    }

    // Neither one set is rejected too, so exactly one source names the user.
    if ((userValue == null || userValue.equals("")) 
        && (userVar == null || userVar.equals("")))
    {
      String[] msgParams = { CDMConstraintTypes.USER };
      String msg = s_msgBundle.getMessage("1109", false, msgParams);
      Trace.out(msg);
      throw new XmlParserException(msg);
    }

    // The variable is resolved only when the value attribute is absent.
    if (userValue == null)
    {
      userValue = CVUVariables.getValue(userVar);
    }
    // An unresolved variable skips the user entirely, including its nested group memberships,
    // instead of failing the parse.
    if (userValue == null)
    {
      Trace.out("Value for variable " + userVar + " returned null, " +
                "skipping user tag.");
      return;
    }
    String severity = getOptionalAttributeValue(elem, CDMConstraintTypes.SEVERITY);
    // Membership parsing needs the resolved user name, so it runs after the user constraint has
    // been added.
    cdmUG.addUserConstraint(userValue, severity);
    parseGroupTagsForMembership(userValue, cdmUG, elem);
  }

  /**
   * Adds a group constraint for a GROUP that the walk reaches directly rather than inside a user
   * tag; var and value follow the same exactly-one rule as users.
   */
  private void parseGroupTags(
    CDMUserGroups cdmUG, Element elem) throws XmlParserException
  {
    String groupVar = getOptionalAttributeValue(elem, CDMConstraintTypes.VAR);
    String groupValue = getOptionalAttributeValue(elem, CDMConstraintTypes.VALUE);
    String active = getOptionalAttributeValue(elem, CDMConstraintTypes.ACTIVE);
    String severity = getOptionalAttributeValue(elem, CDMConstraintTypes.SEVERITY);

    if ((groupValue != null && !groupValue.equals(""))
        && (groupVar != null && !groupVar.equals("")))
    {
      String[] msgParams = { CDMConstraintTypes.GROUP };
      String msg = s_msgBundle.getMessage("1109", false, msgParams);
      Trace.out(msg);
      throw new XmlParserException(msg);
    }

    if ((groupValue == null || groupValue.equals("")) &&
        (groupVar == null || groupVar.equals("")))
    {
      String[] msgParams = { CDMConstraintTypes.GROUP };
      String msg = s_msgBundle.getMessage("1109", false, msgParams);
      Trace.out(msg);
      throw new XmlParserException(msg);
    }

    // Without a value attribute the variable is resolved through CVUVariables; the trace lines
    // record which path was taken.
    if(groupValue == null)
    {
      Trace.out("Value not found in xml file for group: " + groupVar);
      groupValue = CVUVariables.getValue(groupVar);
    }
    else
    {
      Trace.out("Value found in xml file for group: " + groupVar + " value: " + groupValue);
    }

    // A group whose value fails isStringGood, for example an unresolved variable, is skipped
    // instead of failing the parse.
    if (!VerificationUtil.isStringGood(groupValue))
    {
      Trace.out("Value for variable " + groupVar + " returned null, " +
                "skipping group tag.");
      return;
    }

    cdmUG.addGroupConstraint(groupValue, active, severity);
  }

  /**
   * For each GROUP found below the user tag, adds both a group constraint and a user-to-group
   * membership. getElementsByTagName returns all descendants, so condition or choice elements
   * inside the user tag are not evaluated here, and every nested GROUP is taken.
   */
  private void parseGroupTagsForMembership(
    String user, CDMUserGroups cdmUG, Element xmlElem) throws
      XmlParserException
  {
    NodeList groups = xmlElem.getElementsByTagName(CDMConstraintTypes.GROUP);
    for (int i = 0; i < groups.getLength(); i++)
    {
      Element elem = (Element) groups.item(i);
      String groupVar = getOptionalAttributeValue(elem, CDMConstraintTypes.VAR);
      String groupValue = getOptionalAttributeValue(elem, CDMConstraintTypes.VALUE);
      String active = getOptionalAttributeValue(elem, CDMConstraintTypes.ACTIVE);
      String severity = getOptionalAttributeValue(elem, CDMConstraintTypes.SEVERITY);

      // Same exactly-one rule for var and value as in parseGroupTags.
      if ((groupValue != null && !groupValue.equals("")) && (groupVar != null && !groupVar.equals("")))
      {
        String[] msgParams = { CDMConstraintTypes.GROUP };
        String msg = s_msgBundle.getMessage("1109", false, msgParams);
        Trace.out(msg);
        throw new XmlParserException(msg);
      }

      if ((groupValue == null || groupValue.equals("")) && (groupVar == null || groupVar.equals("")))
      {
        String[] msgParams = { CDMConstraintTypes.GROUP };
        String msg = s_msgBundle.getMessage("1109", false, msgParams);
        Trace.out(msg);
        throw new XmlParserException(msg);
      }

      if (groupValue == null)
      {
	groupValue = CVUVariables.getValue(groupVar);
      }

      // Only this group is skipped; the loop goes on with the user's next group.
      if (!VerificationUtil.isStringGood(groupValue))
      {
        Trace.out("Value for variable " + groupVar + " returned null, " +
                  "skipping group tag.");
        continue;
      }

      // The install group is forced active when the CRS or the HA variable holds true.
      // Boolean.valueOf reads only the text true, in any letter case, as true, so an unset
      // variable keeps the active value from the XML.
      if((VerificationAPIConstants.VAR_INSTALL_GROUP.equals(groupVar)) &&
	 (Boolean.valueOf(CVUVariables.getValue(CVUVariableConstants.CRS)) ||
	  Boolean.valueOf(CVUVariables.getValue(CVUVariableConstants.HA))))
      {
	Trace.out("Setting check for INSTALL_GROUP to be primary in CRS/HA env");
	active = Boolean.toString(true);
      }
      // The group is recorded both as a group constraint and as a membership of the resolved user.
      cdmUG.addGroupConstraint(groupValue, active, severity);
      cdmUG.addUserGroupMembership(user, groupValue, active, severity);
    }
  }

  /**
   * Reads a run-level check whose allowed levels are given either as a single current attribute or
   * as a list of VALUE elements, never both.
   */
  private void parseRunLevelTags(
    CDMSystem cdmSystem, Element xmlElem) throws XmlParserException
  {
    NodeList runlevels = xmlElem.getElementsByTagName(CDMConstraintTypes.RUNLEVEL);
    Element elem = null;
    if ((elem = checkNumOfElements(runlevels, CDMConstraintTypes.RUNLEVEL)) != null)
    {
      String severity = getOptionalAttributeValue(elem, CDMConstraintTypes.SEVERITY);
      // VALUE elements are looked up under the element passed in, and whether any are found
      // decides which of the two forms applies.
      NodeList runlevelValues = xmlElem.getElementsByTagName(CDMConstraintTypes.VALUE);

      List<Integer> runLevels;

      // Single form: current must parse as an int. A missing attribute gives parseInt(null), which
      // also throws NumberFormatException and is reported the same way.
      if (runlevelValues.getLength() == 0) 
      {
        // just a single runlevel value as per the "current" attribute
        runLevels = new ArrayList<Integer>();
        String currentLevel = getOptionalAttributeValue(elem, CDMConstraintTypes.CURRENT);
        try
        {
          runLevels.add(Integer.valueOf(Integer.parseInt(currentLevel)));
        }
        catch(NumberFormatException nfe)
        {
          String[] msgParams = { currentLevel, CDMConstraintTypes.CURRENT, CDMConstraintTypes.RUNLEVEL };
          String msg = s_msgBundle.getMessage("1096", false, msgParams);
          Trace.out(msg);
          throw new XmlParserException(msg, nfe);
        }
      }
      else
      {
        // ensure that current attribute is not set
        String currentLevel = getOptionalAttributeValue(elem, CDMConstraintTypes.CURRENT);
        // List form: a non-empty current attribute next to VALUE elements is rejected, while
        // current="" is tolerated.
        if (currentLevel != null && currentLevel.length() > 0)
        {
          Trace.out("Both current=" + currentLevel + " and LIST are defined.");
          String[] msgParams = { CDMConstraintTypes.RUNLEVEL };
          String msg = s_msgBundle.getMessage("1092", false, msgParams);
          Trace.out(msg);
          throw new XmlParserException(msg);
        }

        runLevels = new ArrayList<Integer>(runlevelValues.getLength());
        String runLevelStr;
        for (int l = 0; l < runlevelValues.getLength(); l++)
        {
          Element runlevelValueEle = (Element) runlevelValues.item(l);
          // Each level is the text of the element's first child, e.g. <value>3</value> adds 3;
          // non-numeric text throws, with the text, the VALUE tag and the run-level tag as message
          // parameters.
          runLevelStr = runlevelValueEle.getFirstChild().getNodeValue();
          try 
          {
            runLevels.add(Integer.valueOf(Integer.parseInt(runLevelStr)));
          }
          catch(NumberFormatException nfe)
          {
            String[] msgParams = { runLevelStr, CDMConstraintTypes.VALUE, CDMConstraintTypes.RUNLEVEL };
            String msg = s_msgBundle.getMessage("1096", false, msgParams);
            Trace.out(msg);
            throw new XmlParserException(msg, nfe);
          }
        }
      }
      // The severity comes from the run-level tag and applies to the whole list.
      cdmSystem.addRunLevelCheck(runLevels, severity);
    }
  }

  private void parseShellLimitCheckTags(
    CDMSystem cdmSystem, Element xmlElem) throws XmlParserException
  {
    // Shell limits are read in two passes: first the expected values from file-descriptors,
    // maxproc and stack tags directly under this element, then the per-shell limits from every
    // CHOICE and SELECTION below it.
    NodeList slcList = xmlElem.getElementsByTagName(CDMConstraintTypes.SHELL_LIMIT_CHECKS);
    Element slcElem = null;
    if ((slcElem = checkNumOfElements(slcList, CDMConstraintTypes.SHELL_LIMIT_CHECKS)) != null)
    {
      CDMShellLimitChecks cdmSlc = new CDMShellLimitChecks();
      // Expected values count only tags whose parent is the shell-limit-checks element, so the
      // same tags inside selection elements are left to the second pass.
      parseExpectedFileDescriptorValue(cdmSlc, slcElem);
      parseExpectedMaxProcValue(cdmSlc, slcElem);
      parseExpectedStackValue(cdmSlc, slcElem);

      // Unlike parseChildrenConditionally, this loop does not compare selections with the choice
      // variable: every SELECTION of every CHOICE is read, each keyed by its own value attribute.
      NodeList chList = slcElem.getElementsByTagName(CDMConstraintTypes.CHOICE);
      for (int k = 0; k < chList.getLength(); k++)
      {
        Element chElem = (Element) chList.item(k);

        // The choice var is required, so a CHOICE without it throws, even though the per-shell
        // entries are keyed by the selection value.
        String choiceVar = getRequiredAttributeValue(chElem, CDMConstraintTypes.VAR);

        NodeList selList = chElem.getElementsByTagName(CDMConstraintTypes.SELECTION);
        for (int l = 0; l < selList.getLength(); l++)
        {
          Element selElem = (Element) selList.item(l);
          // Process file-descriptors tag
          parseFileDescriptorTag(cdmSlc, choiceVar, selElem);
          // Process maxProc tag
          parseMaxProcTag(cdmSlc, choiceVar, selElem);
          // Process stack tag
          parseStackTag(cdmSlc, choiceVar, selElem);
        }
      }
      cdmSystem.addCDMShellLimitChecks(cdmSlc);
    }
  }

  /**
   * <file-descriptors>
   *    <softlimit value="1024"/>
   *    <hardlimit value="65536"/>
   * </file-descriptors>
   */
  private void parseExpectedFileDescriptorValue(
    CDMShellLimitChecks cdmSlc, Element xmlElem) throws XmlParserException
  {
    // The immediate-children overload counts only file-descriptors tags whose parent has the same
    // node name as xmlElem; one direct child plus one inside a selection is therefore a single
    // match, not an error.
    NodeList fdList = xmlElem.getElementsByTagName(CDMConstraintTypes.FILE_DESCRIPTORS);
    Element elem = null;
    if ((elem = checkNumOfElements(fdList, CDMConstraintTypes.FILE_DESCRIPTORS,
                                   xmlElem.getNodeName(), true)) != null)
    {
      // look for hardlimit
      Element valueElem = null;
      // Hardlimit and softlimit are each optional and allowed at most once; a missing one adds
      // nothing for that limit type.
      if ((valueElem = checkNumOfElements(
             elem.getElementsByTagName(CDMConstraintTypes.HARDLIMIT),
             CDMConstraintTypes.HARDLIMIT)) != null)
      {
        TaskShellLimits.ShellLimitValue hardValue = getShellLimitValue(valueElem);
        cdmSlc.addFileDescriptorExpectedValue(ShellLimitType.HARD, hardValue);
      }

      // look for softlimit
      if ((valueElem = checkNumOfElements(
             elem.getElementsByTagName(CDMConstraintTypes.SOFTLIMIT),
             CDMConstraintTypes.SOFTLIMIT)) != null)
      {
        TaskShellLimits.ShellLimitValue softValue = getShellLimitValue(valueElem);
        cdmSlc.addFileDescriptorExpectedValue(ShellLimitType.SOFT, softValue);
      }
    }
  }

  /**
   * <stack>
   *    <softlimit value="10240"/>
   *    <hardlimit value="32768"/>
   * </stack>
   */
  private void parseExpectedStackValue(
    CDMShellLimitChecks cdmSlc, Element xmlElem) throws XmlParserException
  {
    // Same rules as the file-descriptor expected values, applied to the stack tag.
    NodeList stackElemList = xmlElem.getElementsByTagName(CDMConstraintTypes.STACK);
    Element elem = null;
    if ((elem = checkNumOfElements(stackElemList, CDMConstraintTypes.STACK,
                                   xmlElem.getNodeName(), true)) != null)
    {
      // look for hardlimit
      Element hlElem = null;
      if ((hlElem = checkNumOfElements(
             elem.getElementsByTagName(CDMConstraintTypes.HARDLIMIT),
             CDMConstraintTypes.HARDLIMIT)) != null)
      {
        TaskShellLimits.ShellLimitValue hardValue = getShellLimitValue(hlElem);
        cdmSlc.addStackExpectedValue(ShellLimitType.HARD, hardValue);
      }

      // look for softlimit
      Element slElem = null;
      if ((slElem = checkNumOfElements(
             elem.getElementsByTagName(CDMConstraintTypes.SOFTLIMIT),
             CDMConstraintTypes.SOFTLIMIT)) != null)
      {
        TaskShellLimits.ShellLimitValue softValue = getShellLimitValue(slElem);
        cdmSlc.addStackExpectedValue(ShellLimitType.SOFT, softValue);
      }
    }
  }

  /**
   * <maxproc>
   *    <softlimit value="16384"/>
   *    <hardlimit value="16384"/>
   * </maxproc>
   */
  private void parseExpectedMaxProcValue(
    CDMShellLimitChecks cdmSlc, Element xmlElem) throws XmlParserException
  {
    // Same rules as the file-descriptor expected values, applied to the maxproc tag.
    NodeList mpElemList = xmlElem.getElementsByTagName(CDMConstraintTypes.MAXPROC);
    Element elem = null;
    if ((elem = checkNumOfElements(mpElemList, CDMConstraintTypes.MAXPROC,
                                   xmlElem.getNodeName(), true)) != null)
    {
      // look for hardlimit
      Element hlElem = null;
      if ((hlElem = checkNumOfElements(
             elem.getElementsByTagName(CDMConstraintTypes.HARDLIMIT),
             CDMConstraintTypes.HARDLIMIT)) != null)
      {
        TaskShellLimits.ShellLimitValue hardValue = getShellLimitValue(hlElem);
        cdmSlc.addMaxProcessExpectedValue(ShellLimitType.HARD, hardValue);
      }

      // look for softlimit
      Element slElem = null;
      if ((slElem = checkNumOfElements(
             elem.getElementsByTagName(CDMConstraintTypes.SOFTLIMIT),
             CDMConstraintTypes.SOFTLIMIT)) != null)
      {
        TaskShellLimits.ShellLimitValue softValue = getShellLimitValue(slElem);
        cdmSlc.addMaxProcessExpectedValue(ShellLimitType.SOFT, softValue);
      }
    }
  }

/**
 *			<file-descriptors>
 *     <softlimit value="1024" unit="count" />
 *     <hardlimit value="65536" unit="count" severity="ignorable" operator="gt"/>
 *  </file-descriptors>
 */
  private void parseFileDescriptorTag(
    CDMShellLimitChecks cdmSlc, String shellVar, Element xmlElem)
      throws XmlParserException
  {
    // Process the selection var
    NodeList fdList = xmlElem.getElementsByTagName(CDMConstraintTypes.FILE_DESCRIPTORS);
    // xmlElem here is a SELECTION element; at most one file-descriptors tag may sit anywhere below
    // it, and a missing one leaves elem null.
    Element elem = checkNumOfElements(fdList, CDMConstraintTypes.FILE_DESCRIPTORS);

    // The selection's value names the shell these limits belong to and is required.
    String shellSel = getRequiredAttributeValue(xmlElem, CDMConstraintTypes.VALUE);

    // if either/both of the elements hardlimit/softlimit are missing, pass null
    // and use defaults
    Element hlElem = checkNumOfElements(
       elem != null ? elem.getElementsByTagName(CDMConstraintTypes.HARDLIMIT) : null,
       CDMConstraintTypes.HARDLIMIT);
    Element slElem = checkNumOfElements(
       elem != null ? elem.getElementsByTagName(CDMConstraintTypes.SOFTLIMIT) : null,
       CDMConstraintTypes.SOFTLIMIT);

    // getShellLimitValue returns null for a null element, so a missing tag and a missing limit are
    // treated alike.
    TaskShellLimits.ShellLimitValue hardLimitValue = getShellLimitValue(hlElem);
    TaskShellLimits.ShellLimitValue softLimitValue = getShellLimitValue(slElem);

    // With neither limit given, both HARD and SOFT are registered with null. If only one is given,
    // only that type is registered and the other gets no entry at all; for example, a hardlimit
    // alone adds just a HARD entry.
    if(hardLimitValue == null && softLimitValue==null)
    {
      Trace.out("No explicitly provided limits for this shell type ("+shellSel+"), Using defaults");
      cdmSlc.addFileDescriptorLimit(shellSel, ShellLimitType.HARD, null);
      cdmSlc.addFileDescriptorLimit(shellSel, ShellLimitType.SOFT, null);
    }
    if(hardLimitValue!=null)
    {
      Trace.out("Explicitly provided hard limits for this shell type ("+shellSel+"), Adding it");
      cdmSlc.addFileDescriptorLimit(shellSel, ShellLimitType.HARD, hardLimitValue);
    }

    if(softLimitValue!=null)
    {
      Trace.out("Explicitly provided soft limits for this shell type ("+shellSel+"), Adding it");
      cdmSlc.addFileDescriptorLimit(shellSel, ShellLimitType.SOFT, softLimitValue);
    }
  }

/**
 *			<maxproc>
 *     <softlimit value="1024" unit="count" />
 *     <hardlimit value="65536" unit="count" severity="ignorable" operator="gt"/>
 *  </maxproc>
 */
  private void parseMaxProcTag(
    CDMShellLimitChecks cdmSlc, String shellVar, Element xmlElem)
      throws XmlParserException
  {
    // Same per-selection handling as parseFileDescriptorTag, applied to maxproc.
    NodeList mpElemList = xmlElem.getElementsByTagName(CDMConstraintTypes.MAXPROC);
    String shellSel = getRequiredAttributeValue(xmlElem, CDMConstraintTypes.VALUE);

    // if either/both of the elements hardlimit/softlimit are missing, pass null
    // and use defaults
    Element elem = checkNumOfElements(mpElemList, CDMConstraintTypes.MAXPROC);
    Element hlElem = checkNumOfElements(
      elem != null ? elem.getElementsByTagName(CDMConstraintTypes.HARDLIMIT) : null,
      CDMConstraintTypes.HARDLIMIT);
    Element slElem = checkNumOfElements(
      elem != null ? elem.getElementsByTagName(CDMConstraintTypes.SOFTLIMIT) : null,
      CDMConstraintTypes.SOFTLIMIT);

    TaskShellLimits.ShellLimitValue hardLimitValue = getShellLimitValue(hlElem);
    TaskShellLimits.ShellLimitValue softLimitValue = getShellLimitValue(slElem);

    // Both absent registers null HARD and SOFT entries; a single given limit registers only its
    // own type.
    if(hardLimitValue == null && softLimitValue == null)
    {
      Trace.out("No explicitly provided limits for this shell type ("+shellSel+"), Using defaults");
      cdmSlc.addMaxProcessLimits(shellSel, ShellLimitType.HARD, null);
      cdmSlc.addMaxProcessLimits(shellSel, ShellLimitType.SOFT, null);
    }

    if(hardLimitValue!=null)
    {
      Trace.out("Explicitly provided hard limits for this shell type ("+shellSel+"), Adding it");
      cdmSlc.addMaxProcessLimits(shellSel, ShellLimitType.HARD, hardLimitValue);
    }

    if(softLimitValue!=null)
    {
      Trace.out("Explicitly provided soft limits for this shell type ("+shellSel+"), Adding it");
      cdmSlc.addMaxProcessLimits(shellSel, ShellLimitType.SOFT, softLimitValue);
    }
  }

  private void parseStackTag(
    CDMShellLimitChecks cdmSlc, String shellVar, Element xmlElem)
      throws XmlParserException
  {
    // Process the selection var
    NodeList stackList = xmlElem.getElementsByTagName(CDMConstraintTypes.STACK);
    // Same per-selection handling as parseFileDescriptorTag, applied to the stack tag.
    Element elem = checkNumOfElements(stackList, CDMConstraintTypes.STACK);

    String shellSel = getRequiredAttributeValue(xmlElem, CDMConstraintTypes.VALUE);

    // if either/both of the elements hardlimit/softlimit are missing, pass null
    // and use defaults
    Element hlElem = checkNumOfElements(
      elem != null? elem.getElementsByTagName(CDMConstraintTypes.HARDLIMIT) : null,
      CDMConstraintTypes.HARDLIMIT);
    Element slElem = checkNumOfElements(
      elem != null? elem.getElementsByTagName(CDMConstraintTypes.SOFTLIMIT) : null,
      CDMConstraintTypes.SOFTLIMIT);

    TaskShellLimits.ShellLimitValue hardLimitValue = getShellLimitValue(hlElem);
    TaskShellLimits.ShellLimitValue softLimitValue = getShellLimitValue(slElem);

    // Both absent registers null HARD and SOFT stack entries; otherwise only the limits actually
    // given are added.
    if(hardLimitValue == null && softLimitValue==null)
    {
      Trace.out("No explicitly provided limits for this shell type ("+shellSel+"), Using defaults");
      cdmSlc.addStackLimit(shellSel, ShellLimitType.HARD, null);
      cdmSlc.addStackLimit(shellSel, ShellLimitType.SOFT, null);
    }

    if(hardLimitValue!=null)
    {
      Trace.out("Explicitly provided hard limits for this shell type ("+shellSel+"), Adding it");
      cdmSlc.addStackLimit(shellSel, ShellLimitType.HARD, hardLimitValue);
    }

    if(softLimitValue!=null)
    {
      Trace.out("Explicitly provided soft limits for this shell type ("+shellSel+"), Adding it");
      cdmSlc.addStackLimit(shellSel, ShellLimitType.SOFT, softLimitValue);
    }
  }

  /**
   * Turns a hardlimit or softlimit element into a ShellLimitValue, or returns null for a null
   * element. The value is required and parsed as a long, and a unit, when given, rescales it to
   * kilobytes through StorageSize. Severity is matched by enum name, the operator must be one of
   * the attribute-name constants getRangeOperator knows, and the relax percentage defaults to 0.
   */
  private TaskShellLimits.ShellLimitValue getShellLimitValue(Element limitElem)
    throws XmlParserException
  {
    String limit = null;
    String severity = null;
    String unit = null;
    String operator = null;
    TaskShellLimits.ShellLimitValue value = null;
    String relaxFactorPercent = null;
    int relaxFactor = 0;
    if (limitElem != null)
    {
      limit = getRequiredAttributeValue(limitElem, CDMConstraintTypes.VALUE);
      severity = getOptionalAttributeValue(limitElem, CDMConstraintTypes.SEVERITY);
      unit = getOptionalAttributeValue(limitElem, CDMConstraintTypes.UNIT);
      operator = getOptionalAttributeValue(limitElem, CDMConstraintTypes.OPERATOR);
      relaxFactorPercent= getOptionalAttributeValue(limitElem, CDMConstraintTypes.RELAX_PERCENTAGE);

      try
      {
        SeverityType severityType = null;
        if (VerificationUtil.isStringGood(severity))
        {
          // valueOf matches the enum constant name exactly, so the severity text must be written
          // the way the constant is named.
          severityType = SeverityType.valueOf(severity);
        }
        // Parsing happens before any check on the text, so an empty or non-numeric value throws
        // NumberFormatException and is reported with the limit text as a parameter.
        long num_limit = Long.parseLong(limit);
        //in case unit is mentioned, convert the limit to KB
        if(VerificationUtil.isStringGood(unit))
        {
          // The conversion replaces the number: after this line num_limit is in kilobytes,
          // whatever unit the XML gave.
          StorageSize size = new StorageSize(num_limit,unit);
          num_limit = (long)size.sizeIn(StorageUnit.KBYTE);
        }
        
        if(VerificationUtil.isStringGood(limit))
        {
          RangeOperator rangeOp = null;
          if (VerificationUtil.isStringGood(operator))
          {
            // The operator attribute holds an attribute-name constant, such as the at-least one
            // that getRangeOperator turns into GE; any other text throws.
            rangeOp = getRangeOperator(operator);
          }
          if (VerificationUtil.isStringGood(relaxFactorPercent))
	  {
	    // A non-numeric relax percentage also ends up in the NumberFormatException catch below.
	    relaxFactor = Integer.parseInt(relaxFactorPercent);
	  }
          value = new TaskShellLimits.ShellLimitValue(num_limit, rangeOp, severityType, relaxFactor);
        }
      }
      catch(NumberFormatException nfe)
      {
        String[] msgParams = { limit, CDMConstraintTypes.VALUE, CDMConstraintTypes.LIMIT };
        String msg = s_msgBundle.getMessage("1095", false, msgParams);
        Trace.out(msg);
        throw new XmlParserException(msg, nfe);
      }
    }

    return value;
  }


  /**
   * Each PROCESS reached through the conditional walk gets its own CDMProcessChecks holding one
   * check, and each is added to the system separately.
   */
  private void parseProcessChecksTags(
    final CDMSystem cdmSystem, Element xmlElem) throws XmlParserException
  {
    NodeList pcList = xmlElem.getElementsByTagName(CDMConstraintTypes.PROCESS_CHECKS);
    Element elem = null;
    if ((elem = checkNumOfElements(pcList, CDMConstraintTypes.PROCESS_CHECKS)) != null)
    {
      parseChildrenConditionally(new NodeVisitorCB(){
          public void handle(Element elem, String conditionVar,
                             String choiceVar, String selection) throws
            XmlParserException
          {
            // Process 'process' tags
            if (elem.getNodeName().equals(CDMConstraintTypes.PROCESS))
            {
              // The name is required; exists and severity are optional and passed as null when
              // absent.
              String processName = getRequiredAttributeValue(elem, CDMConstraintTypes.NAME);
              String processExists = getOptionalAttributeValue(elem, CDMConstraintTypes.EXISTS);
              String severity = getOptionalAttributeValue(elem, CDMConstraintTypes.SEVERITY);
              CDMProcessChecks cdmProcCheck = new CDMProcessChecks();
              cdmProcCheck.addProcessCheck(processName, processExists, severity);
              cdmSystem.addCDMProcessChecks(cdmProcCheck);
            }
          }
        }, elem, null, null, null);
    }
  }

  /**
   * At most one CERTIFIED_SYSTEMS element anywhere under the root; it holds the per-release
   * operating-system entries.
   */
  private void parseCertifiedSystemsTags(
    VerificationType vType, CDMHost cdmHost, Element xmlElem)
      throws XmlParserException
  {
    NodeList csList = xmlElem.getElementsByTagName(CDMConstraintTypes.CERTIFIED_SYSTEMS);
    Element elem = null;
    if ((elem = checkNumOfElements(csList, CDMConstraintTypes.CERTIFIED_SYSTEMS)) != null)
    {
      CDMCertifiedSystems cdmCs = new CDMCertifiedSystems();
      parseOperatingSystemTags(cdmCs, elem);
      cdmHost.addCDMCertifiedSystem(cdmCs);
    }
  }

  /**
   * Builds one CDMOperatingSystem for every OPERATING_SYSTEM element below the certified-systems
   * element and registers it under its release attribute. Version, name and vendor are single
   * optional tags whose value attribute is read; the remaining sections fill the OS object
   * directly.
   */
  private void parseOperatingSystemTags(
    CDMCertifiedSystems cdmCs, Element xmlElem) throws XmlParserException
  {
    NodeList osList = xmlElem.getElementsByTagName(CDMConstraintTypes.OPERATING_SYSTEM);
    for (int i = 0; i < osList.getLength(); i++)
    {
      Element elem = (Element) osList.item(i);
      CDMOperatingSystem cdmOS = new CDMOperatingSystem();
      String osRel = getRequiredAttributeValue(elem, CDMConstraintTypes.RELEASE);
      String ver = parseVersionTags(elem);
      String kname = parseNameTags(elem);
      String kvend = parseVendorTags(elem);
      // Two routes set the kernel version: a KERNEL_VER tag directly under the OS element, and
      // KERNEL_VER tags reached through the conditional walk of KERNEL_VERSION. Both call the
      // two-argument setAttributes, and the conditional route runs second.
      parseKernelVerTags(cdmOS, elem);
      parseKernelVersionTags(cdmOS, elem);
      // Release, version, kernel name and vendor are set together, after the kernel-version calls.
      cdmOS.setAttributes(osRel, ver, kname, kvend);
      parseArchitectureTags(cdmOS,elem);
      parseOSPatchCheckTags(cdmOS, elem);
      parseKernelTags(cdmOS, elem);
      parsePackagesTags(cdmOS, elem);
      parseSystemFilesTags(cdmOS, elem);
      parseEnvVarListTags(cdmOS, elem);
      // Keyed by the release attribute, which every OPERATING_SYSTEM tag must have.
      cdmCs.addCDMOS(osRel, cdmOS);
    }
  }

  private String parseVersionTags(Element xmlElem) throws XmlParserException
  {
    // At most one VERSION below the OS element; without one the result is null.
    NodeList versionList = xmlElem.getElementsByTagName(CDMConstraintTypes.VERSION);
    String ver = null;
    Element elem = null;
    if ((elem = checkNumOfElements(versionList, CDMConstraintTypes.VERSION)) != null)
    {
      ver = getRequiredAttributeValue(elem, CDMConstraintTypes.VALUE);
    }
    return ver;
  }

/**
 *       <architecture severity="fatal" >
 *	       <value>ia64</value>
 *	       <value>64</value>
 *        </architecture>
 *
 *  <architecture severity="fatal" value="64"/>
 */
  private void parseArchitectureTags(
    CDMOperatingSystem cdmOS, Element xmlElem) throws XmlParserException
  {
    // Architecture uses the same two forms as run levels: a single value attribute, or a list of
    // VALUE elements found below the element passed in, whose text is taken as is, without number
    // parsing.
    NodeList archList= xmlElem.getElementsByTagName(CDMConstraintTypes.ARCHITECTURE);
    String archStr = null;
    Element elem = null;
    if ((elem = checkNumOfElements(archList, CDMConstraintTypes.ARCHITECTURE)) != null)
    {
      String severity = getOptionalAttributeValue(elem, CDMConstraintTypes.SEVERITY);
      NodeList archValues = xmlElem.getElementsByTagName(CDMConstraintTypes.VALUE);
      List<String> runLevels;
      if (archValues.getLength() == 0) 
      {
        // just a single architecture value as per the "value" attribute
        runLevels = new ArrayList();
        archStr = getOptionalAttributeValue(elem, CDMConstraintTypes.VALUE);
        runLevels.add(archStr);
      }
      else
      {
        // ensure that the value attribute is not set
        archStr = getOptionalAttributeValue(elem, CDMConstraintTypes.VALUE);
        // A non-empty value attribute together with VALUE elements is rejected, with the same
        // message key as the run-level case.
        if (archStr != null && archStr.length() > 0)
        {
          Trace.out("Both current=" + archStr + " and LIST are defined.");
          String[] msgParams = { CDMConstraintTypes.ARCHITECTURE };
          String msg = s_msgBundle.getMessage("1092", false, msgParams);
          Trace.out(msg);
          throw new XmlParserException(msg);
        }

        runLevels = new ArrayList(archValues.getLength());
        for (int l = 0; l < archValues.getLength(); l++)
        {
          Element runlevelValueEle = (Element) archValues.item(l);
          // The text of the first child is used, e.g. <value>ia64</value> adds ia64.
          archStr = runlevelValueEle.getFirstChild().getNodeValue();
          runLevels.add(archStr);
        }
      }
      cdmOS.addArchitectureValues(runLevels, severity);
    }
  }

  private void parseOSPatchCheckTags(
    final CDMOperatingSystem cdmOS, Element xmlElem) throws XmlParserException
  {
    // At most one OSPATCH_CHECKS element; OSPATCH tags under it count only where conditions and
    // choices let the walk reach them.
    NodeList osPatchList = xmlElem.getElementsByTagName(CDMConstraintTypes.OSPATCH_CHECKS);
    Element OSChecksElem = null;
    if ((OSChecksElem = checkNumOfElements(osPatchList, CDMConstraintTypes.OSPATCH_CHECKS)) != null)
    {
      parseChildrenConditionally(new NodeVisitorCB(){
          public void handle(Element elem, String conditionVar,
                             String choiceVar, String selection)
            throws XmlParserException
          {
            if (elem.getNodeName().equals(CDMConstraintTypes.OSPATCH))
            {
              parseOSPatchTags(cdmOS, elem, conditionVar, choiceVar, selection);
            }
          }
        }, OSChecksElem, null, null, null);
    }
  }

  /**
   * Adds one OS patch per OSPATCH tag the walk reaches; the value is required, so a tag without it
   * throws.
   */
  private void parseOSPatchTags(
    CDMOperatingSystem cdmOS, Element elem,
    String condition, String choice, String selValue) throws XmlParserException
  {
    String sVal = getRequiredAttributeValue(elem, CDMConstraintTypes.VALUE);
    String severity = getOptionalAttributeValue(elem, CDMConstraintTypes.SEVERITY);

    if(sVal == null)
    {
      Trace.out("Value for variable " + CDMConstraintTypes.OSPATCH + " returned null, " +
                "skipping patch tag.");
      return;
    }

    cdmOS.addOSPatch(sVal, severity);
  }

  /**
   * Collects patch requirements for a source home, a destination home and, during upgrade, every
   * database home that DBUtils reports. The verification type decides which variables name the
   * source and destination homes, and on upgrade a home that ends up with no patches still gets a
   * home-only entry.
   */
  private void parseOraclePatchCheckTags(VerificationType vType,
                                               CDMSystem cdmSys, Element xmlElem) 
          throws XmlParserException
  {
    Element homeElem = null;
    Element oraclePatchChecksElem = null;
    NodeList oraclePatchCheckList = xmlElem.getElementsByTagName(CDMConstraintTypes.ORACLE_PATCH_CHECKS);
    
    // Upgrade is detected by comparing the INSTALL_OPTION variable with the upgrade value,
    // ignoring case; an unset variable compares false.
    boolean isUpgrade = VerificationAPIConstants.VAR_VAL_UPGRADE.equalsIgnoreCase(CVUVariables.getValue(CVUVariableConstants.INSTALL_OPTION));
    
    String sourceHome = null;
    // CRS install and both SI HA types take the configured CRS home as the source and the CRS home
    // as the destination; every other type uses the source and destination RAC home variables.
    if(vType.equals(VerificationType.PREREQ_CRS_INST) || 
            vType.equals(VerificationType.PREREQ_SI_HA_INST) || 
                vType.equals(VerificationType.PREREQ_SI_HA_CONFIG))
    {
       sourceHome = CVUVariables.getValue(CVUVariableConstants.oracle_install_crs_configuredCRSHome);
    } 
    else 
    {
       sourceHome = CVUVariables.getValue(CVUVariableConstants.SRC_RAC_HOME);
    }
    String destinationHome = null;
    if(vType.equals(VerificationType.PREREQ_CRS_INST) || 
            vType.equals(VerificationType.PREREQ_SI_HA_INST) || 
                vType.equals(VerificationType.PREREQ_SI_HA_CONFIG))
    {
       destinationHome = CVUVariables.getValue(CVUVariableConstants.CRS_HOME);
    } 
    else 
    {
       destinationHome = CVUVariables.getValue(CVUVariableConstants.DEST_RAC_HOME);
    }
        
    // At most one ORACLE_PATCH_CHECKS element under the system; without it only the upgrade
    // entries at the end of this method can apply.
    if ((oraclePatchChecksElem = checkNumOfElements(oraclePatchCheckList, CDMConstraintTypes.ORACLE_PATCH_CHECKS)) != null)
    {
      NodeList sourceHomePatchList = oraclePatchChecksElem.getElementsByTagName(CDMConstraintTypes.SOURCE_HOME_PATCHES);
      NodeList destinationHomePatchList = oraclePatchChecksElem.getElementsByTagName(CDMConstraintTypes.DESTINATION_HOME_PATCHES);
      NodeList racHomePatchList = oraclePatchChecksElem.getElementsByTagName(CDMConstraintTypes.RAC_HOME_PATCHES);
      
      // Check if source/destination exists
      NativeSystem nativeSys = new SystemFactory().CreateSystem();
      // Source patches are read only when the source home is set and exists on the local node; a
      // RemoteDirException from the existence check is traced and the source patches are skipped,
      // not treated as a parse error.
      if ((homeElem = checkNumOfElements(sourceHomePatchList, CDMConstraintTypes.SOURCE_HOME_PATCHES)) != null)
      {
        try
        {
          if (sourceHome != null && nativeSys.pathExists(VerificationUtil.getLocalNode(), sourceHome, 1))
          {
            parseHomePatches(true, sourceHome, cdmSys, homeElem);
          }
        }
        catch (RemoteDirException e)
        {
          Trace.out("Following exception occured while checking existence of source home: %s, ignoring any source home patches", sourceHome);
          Trace.out(e);
        }
      }
      // Destination patches follow the same rule, checked against the destination home.
      if ((homeElem = checkNumOfElements(destinationHomePatchList, CDMConstraintTypes.DESTINATION_HOME_PATCHES)) != null)
      {
        try
        {
          if (destinationHome != null && nativeSys.pathExists(VerificationUtil.getLocalNode(), destinationHome, 1))
          {
            parseHomePatches(false, destinationHome, cdmSys, homeElem);
          }
        }
        catch (RemoteDirException e)
        {
          Trace.out("Following exception occured while checking existence of destination home: %s, ignoring any destination home patches", destinationHome);
          Trace.out(e);
        }
      }

      // RAC home patches are read only during upgrade, and the same patch element is walked once
      // for each distinct database home.
      if (isUpgrade && (homeElem = checkNumOfElements(racHomePatchList, CDMConstraintTypes.RAC_HOME_PATCHES)) != null)
      {
        try
        {
          // Falls back to the current Version when no active CRS version is known.
          Version version = VerificationUtil.getCRSActiveVersionObj();
          if(version==null)
            version = new Version();
          DBUtils dbUtils = new DBUtils(version);
          List<DatabaseInfo> databaseInfos = dbUtils.getDatabaseInfos();
          HashMap<String, Set<String>> dbHomesNodeMap = new HashMap();

          // The first pass maps each database home to the union of the nodes of all databases that
          // use it, ignoring databases without a home. For example, two databases in one home on
          // nodes n1 and n2 give that home the set {n1, n2}.
          for (DatabaseInfo dbInfo : databaseInfos)
          {
            if (dbInfo.getHome() != null)
            {
              String[] dbNodes = dbUtils.getNodes(dbInfo.getUniqueName());
              Set<String> dbNodesList = dbHomesNodeMap.get(dbInfo.getHome());
              if (dbNodesList == null)
              {
                dbNodesList = new HashSet();
                dbHomesNodeMap.put(dbInfo.getHome(), dbNodesList);
              }
              dbNodesList.addAll(Arrays.asList(dbNodes));
            }
          }

          // The second pass visits each home once, in the order in which its first database
          // appears.
          List<String> processedHomes = new ArrayList();
          for (DatabaseInfo dbInfo : databaseInfos)
          {
            if (dbInfo.getHome() != null)
            {
              if (!processedHomes.contains(dbInfo.getHome()))
              {
                processedHomes.add(dbInfo.getHome());
                // The home and the version of the first database seen in it are published as CVU
                // variables before the walk, so choice selections inside the patch element can
                // match on them; they stay set after the loop with the last home processed.
                CVUVariables.setValue(CVUVariableConstants.CV_RAC_HOME, dbInfo.getHome());
                CVUVariables.setValue(CVUVariableConstants.RAC_VERSION, dbInfo.getVersionString());
                // A home with an empty node set gets no RAC patches.
                if (dbHomesNodeMap.get(dbInfo.getHome()) != null && dbHomesNodeMap.get(dbInfo.getHome()).size() > 0)
                {
                  parseRACHomePatches(dbInfo.getHome(), dbHomesNodeMap.get(dbInfo.getHome()), cdmSys, homeElem);
                }
              }
            }
          }
        }
        catch (DBUtilsException e)
        {
          // A DBUtils failure skips all RAC home patches without failing the parse.
          Trace.out("Following exception occured while fetching RAC homes, ignoring any RAC home patches");
          Trace.out(e);
        }
      }
    }

    // On upgrade, a home with no patches collected, whether because the patch element was absent,
    // the home path did not exist or no tag applied, still gets one home-only entry through
    // parseDummyOraclePatchTags, provided the home variable passes isStringGood.
    if (isUpgrade)
    {
      if (cdmSys.getSourceHomePatches().size() == 0 && VerificationUtil.isStringGood(sourceHome))
      {
        parseHomePatches(true, sourceHome, cdmSys, null);
      }
      if (cdmSys.getDestinationHomePatches().size() == 0 && VerificationUtil.isStringGood(destinationHome))
      {
        parseHomePatches(false, destinationHome, cdmSys, null);
      }
    }
  }

  /**
   * Walks xmlElem for ORACLE_PATCH tags and records each one against the given home as a source or
   * destination patch; a null element records a home-only entry instead.
   */
  private void parseHomePatches(final boolean isSource, final String home, final CDMSystem cdmSys, Element xmlElem) throws XmlParserException
  {
    if (xmlElem != null)
    {
      parseChildrenConditionally(new NodeVisitorCB()
      {
        public void handle(Element elem, String conditionVar, String choiceVar, String selection)
          throws XmlParserException
        {
          if (elem.getNodeName().equals(CDMConstraintTypes.ORACLE_PATCH))
          {
            parseOraclePatchTags(isSource, home, cdmSys, elem, conditionVar, choiceVar, selection);
          }
        }
      }, xmlElem, null, null, null);
    }
    else
    {
      parseDummyOraclePatchTags(isSource, home, cdmSys);
    }
  }

  /**
   * Records the home with the boolean true rather than a patch number, the form used when no patch
   * tags apply.
   */
  private void parseDummyOraclePatchTags(
    boolean isSource, String home, CDMSystem cdmSys
  )
    throws XmlParserException
  {
    if (isSource)
    {
      cdmSys.addSourceHomePatch(home, true);
    }
    else
    {
      cdmSys.addDestinationHomePatch(home, true);
    }
  }
  /**
   * Records one patch for the home, identified by its required value attribute, as a source or
   * destination patch according to the flag.
   */
  private void parseOraclePatchTags(
    boolean sourceHome, String home, CDMSystem cdmSys, Element elem,
    String condition, String choice, String selValue
  )
    throws XmlParserException
  {
    String sVal = getRequiredAttributeValue(elem, CDMConstraintTypes.VALUE);
    String severity = getOptionalAttributeValue(elem, CDMConstraintTypes.SEVERITY);

    if(sVal == null)
    {
      Trace.out("Value for variable " + CDMConstraintTypes.ORACLE_PATCH + " returned null, " +
                "skipping patch tag.");
      return;
    }

    if (sourceHome)
    {
      cdmSys.addSourceHomePatch(home, sVal, severity);
    }
    else
    {
      cdmSys.addDestinationHomePatch(home, sVal, severity);
    }
  }

  /**
   * Walks the RAC patch element for one database home and records every ORACLE_PATCH the walk
   * reaches against that home and its node set.
   */
  private void parseRACHomePatches(final String dbHome, final Set<String> nodeSet, final CDMSystem cdmSys, Element xmlElem) throws XmlParserException
  {
    parseChildrenConditionally(new NodeVisitorCB()
    {
      public void handle(Element elem, String conditionVar, String choiceVar, String selection)
        throws XmlParserException
      {
        if (elem.getNodeName().equals(CDMConstraintTypes.ORACLE_PATCH))
        {
          parseRACHomeOraclePatchTag(dbHome, nodeSet, cdmSys, elem, conditionVar, choiceVar, selection);
        }
      }
    }, xmlElem, null, null, null);
  }

  private void parseRACHomeOraclePatchTag(
    String home, Set<String> nodeSet, CDMSystem cdmSys, Element elem,
    String condition, String choice, String selValue
  )
    throws XmlParserException
  {
    String sVal = getRequiredAttributeValue(elem, CDMConstraintTypes.VALUE);
    String severity = getOptionalAttributeValue(elem, CDMConstraintTypes.SEVERITY);
    if(sVal == null)
    {
      Trace.out("Value for variable " + CDMConstraintTypes.ORACLE_PATCH + " returned null, " +
                "skipping patch tag.");
      return;
    }
    // The node set is copied into a new Vector for each patch, so later changes to the map's set
    // do not reach stored entries.
    cdmSys.addRACHomePatch(home, new Vector(nodeSet), sVal, severity);
  }   

  /**
   * Parses the Upgrade suitability matrix from the constraint xml
   *
   *
   *   <upgrade-suitability-matrix severity="WARNING">
   *     <src-version atleast="10.1.0.2" atmost="10.2.0.1" />
   *   </upgrade-suitability-matrix>
   *
   * corresponding java objects will be created in this method.
   */
  private void parseUpgradeSuitabilityMatrix(
    CDMSystem cdmSystem, Element systemElem ) throws XmlParserException
  {
    Element upgrdSuitMatrixElem = null;
    Element elem;
    NodeList upgrdSuitList = systemElem.getElementsByTagName(CDMConstraintTypes.UPGRADE_SUITABILITY_MATRIX);

    // This check runs before any parsing, so outside an upgrade the matrix is not looked at, and
    // even a duplicated matrix tag goes unreported.
    boolean isUpgrade = VerificationAPIConstants.VAR_VAL_UPGRADE.equalsIgnoreCase(CVUVariables.getValue(CVUVariableConstants.INSTALL_OPTION));
    // The Upgrade Suitability matrix is only processed for an upgrade.

    if (!isUpgrade)
    {
      // if not upgrade return...
      return;
    }

    // At most one matrix element under the system; its severity applies to every src-version
    // range.
    if ((upgrdSuitMatrixElem =
        checkNumOfElements(upgrdSuitList, CDMConstraintTypes.UPGRADE_SUITABILITY_MATRIX)) != null)
    {
      // Parse the src-version tag
      NodeList srcVersionList =
        upgrdSuitMatrixElem.getElementsByTagName(CDMConstraintTypes.SRC_VERSION);
      String severity = getOptionalAttributeValue(
                          upgrdSuitMatrixElem, CDMConstraintTypes.SEVERITY);
      RangeOfValue r ;
      // Each SRC_VERSION becomes one version range, built from its bounds and then narrowed by the
      // EXCLUDE tag.
      for (int i = 0; i < srcVersionList.getLength(); i++)
      {
        elem = (Element) srcVersionList.item(i);

        String eq = getOptionalAttributeValue(elem, CDMConstraintTypes.EQUAL);
        String atleast = getOptionalAttributeValue(elem, CDMConstraintTypes.ATLEAST);
        String atmost = getOptionalAttributeValue(elem, CDMConstraintTypes.ATMOST);
        String gthan = getOptionalAttributeValue(elem, CDMConstraintTypes.GREATER_THAN);
        String lthan = getOptionalAttributeValue(elem, CDMConstraintTypes.LESS_THAN);

        // A src-version without any bound attribute keeps an empty range, which is still added
        // below.
        r = new RangeOfValue( RangeType.VERSION ) ;
        if ( eq != null || atleast != null || atmost != null || gthan != null || lthan != null)
        {
          try
          {
            manipulateRange(r, eq, atleast, atmost, gthan, lthan, false);

          }
          catch (InvalidRangeManipulationException e)
          {
            throw new XmlParserException( e.getMessage(), e ) ;
          }
        }

        // Parse the exclude tag
        Element excludeElem = null ;
        // The EXCLUDE lookup runs on the system element, so at most one EXCLUDE may exist under
        // the whole system, and that same exclusion is applied to every src-version range.
        NodeList excludeList =
        systemElem.getElementsByTagName(CDMConstraintTypes.EXCLUDE);
        if ( (excludeElem = checkNumOfElements(excludeList,CDMConstraintTypes.EXCLUDE)) != null)
        {
          eq =
          getOptionalAttributeValue( excludeElem, CDMConstraintTypes.EQUAL ) ;
          atleast =
          getOptionalAttributeValue( excludeElem, CDMConstraintTypes.ATLEAST ) ;
          atmost =
          getOptionalAttributeValue( excludeElem, CDMConstraintTypes.ATMOST ) ;
          gthan =
          getOptionalAttributeValue( excludeElem, CDMConstraintTypes.GREATER_THAN ) ;
          lthan =
          getOptionalAttributeValue( excludeElem, CDMConstraintTypes.LESS_THAN ) ;
          if ( eq != null || atleast != null || atmost != null || gthan != null || lthan != null)
          {
            try
            {
              // true makes manipulateRange call exclude instead of include on the same range.
              manipulateRange( r , eq, atleast, atmost, gthan, lthan, true);
            }
            catch (InvalidRangeManipulationException e)
            {
              throw new XmlParserException( e.getMessage(), e ) ;
            }
          }
        }

        cdmSystem.addUpgradeSuitabilityHash(r , severity );
      }
    }
  }


  /**
   * At most one NAME tag below the element; its value attribute is required when the tag exists.
   */
  private String parseNameTags(Element xmlElem) throws XmlParserException
  {
    NodeList nameList = xmlElem.getElementsByTagName(CDMConstraintTypes.NAME);
    String nameStr = null;
    Element elem = null;
    if ((elem = checkNumOfElements(nameList, CDMConstraintTypes.NAME)) != null)
    {
      nameStr = getRequiredAttributeValue(elem, CDMConstraintTypes.VALUE);
    }
    return nameStr;
  }

  /**
   * At most one VENDOR tag below the element; its value attribute is required when the tag exists,
   * and null is returned when it does not.
   */
  private String parseVendorTags(Element xmlElem) throws XmlParserException
  {
    NodeList vendorList = xmlElem.getElementsByTagName(CDMConstraintTypes.VENDOR);
    String vendorStr = null;
    Element elem = null;
    if ((elem = checkNumOfElements(vendorList, CDMConstraintTypes.VENDOR)) != null)
    {
      vendorStr = getRequiredAttributeValue(elem, CDMConstraintTypes.VALUE);
    }
    return vendorStr;
  }

  /**
   * Uses only KERNEL_VER tags that are direct children of the OS element, so tags under
   * KERNEL_VERSION are left to parseKernelVersionTags; only the first direct child is read, and no
   * count check is made.
   */
  private void parseKernelVerTags(
    CDMOperatingSystem cdmOS, Element xmlElem) throws XmlParserException
  {
    NodeList kernelVerList =
      getChildrenByTagName(xmlElem, CDMConstraintTypes.KERNEL_VER); 

    Element elem = null;
    if(kernelVerList.getLength() > 0) 
    {  
      elem = (Element) kernelVerList.item(0);
      String kver = getRequiredAttributeValue(elem, CDMConstraintTypes.VALUE);
      String rim = getOptionalAttributeValue(elem, CDMConstraintTypes.RIM);
      cdmOS.setAttributes(kver, rim);
    }
  }

  /**
   * Walks a single KERNEL_VERSION element conditionally; each KERNEL_VER reached sets the kernel
   * version and its rim, so the OS object receives one call per reached tag, in document order.
   */
  private void parseKernelVersionTags(
    final CDMOperatingSystem cdmOS, Element xmlElem) throws XmlParserException
  {
    NodeList kernelList = xmlElem.getElementsByTagName(CDMConstraintTypes.KERNEL_VERSION);

    Element elem = null;
    if ((elem = checkNumOfElements(kernelList, CDMConstraintTypes.KERNEL_VERSION)) != null)
    {
      parseChildrenConditionally(new NodeVisitorCB()
        {
          public void handle(Element elem, String conditionVar, String choiceVar, String selection)
            throws XmlParserException
          {
            if (elem.getNodeName().equals(CDMConstraintTypes.KERNEL_VER))
            {
              String kver = getRequiredAttributeValue(elem, CDMConstraintTypes.VALUE);
              String rim = getOptionalAttributeValue(elem, CDMConstraintTypes.RIM);
              cdmOS.setAttributes(kver, rim);
            }
          }
        }, elem, null, null, null);
    }
  }

/**
 *      <env-var-list>
 *        <env-var name="CV_PATH" max-len="400" set="true"/>
 *      </env-var-list>
 */
  private void parseEnvVarListTags(
    CDMOperatingSystem cdmOS, Element xmlElem) throws XmlParserException
  {
    // At most one ENV_VAR_LIST; every ENV_VAR below it needs a name and at least one of max length
    // or set.
    NodeList envList = xmlElem.getElementsByTagName(CDMConstraintTypes.ENV_VAR_LIST);
    Element envVarElem = null;
    if ((envVarElem = checkNumOfElements(envList, CDMConstraintTypes.ENV_VAR_LIST)) != null)
    {
       NodeList envVar = envVarElem.getElementsByTagName(CDMConstraintTypes.ENV_VAR);

       for(int i=0; i < envVar.getLength(); i++) 
       {
          Element elem = (Element) envVar.item(i);
          
          String name = getRequiredAttributeValue(elem, CDMConstraintTypes.ENV_VAR_NAME);
          String maxLength = getOptionalAttributeValue(elem,CDMConstraintTypes.MAX_LENGTH);
          String set = getOptionalAttributeValue(elem,CDMConstraintTypes.SET);
          
          // Blank counts as missing, so max-len=" " with no set attribute throws. This check runs
          // before the name check.
          if( (maxLength == null || maxLength.trim().length() == 0) && 
              (set == null || set.trim().length() == 0) ) 
          {
            String msg = s_msgBundle.getMessage("1109", false, new String[]{elem.getTagName()});
            Trace.out(msg);
            throw new XmlParserException(msg);
          }
          // The name is a required attribute, so this branch only rejects a name that is present
          // but empty, e.g. name="".
          if (name != null && name.length() > 0)
          {
            // process env variable tags
            cdmOS.addEnvVariable(name, maxLength, set);
          }
          else
          {
            String msg = s_msgBundle.getMessage("1103", false, new String[]{elem.getTagName(),CDMConstraintTypes.ENV_VAR_NAME});
            Trace.out(msg);
            throw new XmlParserException(msg);
          }
       }
    }
  }

  /**
   * Walks KERNEL conditionally; each PROPERTY reached is either a stepped size property, when any
   * STEP lies below it, or a single value or range property.
   */
  private void parseKernelTags(
    final CDMOperatingSystem cdmOS, Element xmlElem) throws XmlParserException
  {
    NodeList kernelList = xmlElem.getElementsByTagName(CDMConstraintTypes.KERNEL);
    Element elem = null;
    if ((elem = checkNumOfElements(kernelList, CDMConstraintTypes.KERNEL)) != null)
    {
      parseChildrenConditionally(new NodeVisitorCB(){
          public void handle(Element elem, String conditionVar,
                             String choiceVar, String selection)
            throws XmlParserException
          {
            if (elem.getNodeName().equals(CDMConstraintTypes.PROPERTY))
            {
              String name = getRequiredAttributeValue(elem, CDMConstraintTypes.NAME);
              String severity = getOptionalAttributeValue(elem, CDMConstraintTypes.SEVERITY);
              String relaxFactor = getOptionalAttributeValue(elem, CDMConstraintTypes.RELAX_PERCENTAGE);
              // Any STEP descendant switches to the step form, and the value and range attributes
              // of the property are then not read.
              if (elem.getElementsByTagName(CDMConstraintTypes.STEP).getLength() > 0)
              {
                parseKernelParamStepTags(cdmOS, elem, name, severity, relaxFactor);
              }
              else
              {
                // getAttribute returns an empty string, not null, when the second name is absent.
                String name2 = elem.getAttribute(CDMConstraintTypes.NAME2);
                String value = getOptionalAttributeValue(elem, CDMConstraintTypes.VALUE);
                String atleast = getOptionalAttributeValue(elem, CDMConstraintTypes.ATLEAST);
                String atmost = getOptionalAttributeValue(elem, CDMConstraintTypes.ATMOST);
                String gthan = getOptionalAttributeValue(elem, CDMConstraintTypes.GREATER_THAN);
                String lthan = getOptionalAttributeValue(elem, CDMConstraintTypes.LESS_THAN);
                String equalTo = getOptionalAttributeValue(elem, CDMConstraintTypes.EQUAL);
                // At least one of the six comparison attributes is required, so a property with
                // only a name throws.
                if (value == null && atleast == null && atmost == null
                    && gthan == null && lthan == null && equalTo == null)
                {
                  String msg = s_msgBundle.getMessage("1112", false);
                  Trace.out(msg);
                  throw new XmlParserException(msg);
                }
                cdmOS.addKernelProperty(name, name2, value, equalTo, atleast,
                                        atmost, gthan, lthan, severity, relaxFactor);
              }
            }
          }
        }, elem, null, null, null);
    }
  }

  /**
   * Same step layout as swap size, but each step is stored under the kernel parameter name
   * together with the property's severity and relax factor.
   */
  private void parseKernelParamStepTags(
    final CDMOperatingSystem cdmOS, Element xmlElem, String paramName,
    String severity, String relaxFactor) throws XmlParserException
  {
    String minValue = null;
    String minUnit = null;
    Element minElem = null;
    if ((minElem = checkNumOfElements(xmlElem.getElementsByTagName(CDMConstraintTypes.MIN),  CDMConstraintTypes.MIN)) != null)
    {
      minValue = getRequiredAttributeValue(minElem, CDMConstraintTypes.VALUE);
      minUnit = getRequiredAttributeValue(minElem, CDMConstraintTypes.UNIT);
    }
    String maxValue = null;
    String maxUnit = null;
    Element maxElem = null;
    if ((maxElem = checkNumOfElements(xmlElem.getElementsByTagName(CDMConstraintTypes.MAX),  CDMConstraintTypes.MAX)) != null)
    {
      maxValue = getRequiredAttributeValue(maxElem, CDMConstraintTypes.VALUE);
      maxUnit = getRequiredAttributeValue(maxElem, CDMConstraintTypes.UNIT);
    }
    NodeList steps = xmlElem.getElementsByTagName(CDMConstraintTypes.STEP);
    for (int i = 0; i < steps.getLength(); i++)
    {
      Element elem = (Element) steps.item(i);
      String name = getRequiredAttributeValue(elem, CDMConstraintTypes.NAME);
      String value = getOptionalAttributeValue(elem, CDMConstraintTypes.VALUE);
      String gthan = getOptionalAttributeValue(elem, CDMConstraintTypes.GREATER_THAN);
      String lthan = getOptionalAttributeValue(elem, CDMConstraintTypes.LESS_THAN);
      String atLeast = getOptionalAttributeValue(elem, CDMConstraintTypes.ATLEAST);
      String atMost = getOptionalAttributeValue(elem, CDMConstraintTypes.ATMOST);
      String units = getOptionalAttributeValue(elem, CDMConstraintTypes.UNIT);
      String multpl = getOptionalAttributeValue(elem, CDMConstraintTypes.MULTIPLE);
      cdmOS.addKernelPropertySizeStep(paramName, name, value, gthan, atLeast,
                                      lthan, atMost, units, multpl, severity,
                                      minValue, minUnit, maxValue, maxUnit,
                                      relaxFactor);
    }
  }

  private void parsePropertyTags(Element xmlElem)
  {
    NodeList propertyList = xmlElem.getElementsByTagName(CDMConstraintTypes.PROPERTY);
    for (int i = 0; i < propertyList.getLength(); i++)
    {
      Element element = (Element) propertyList.item(i);
    }
  }

  /**
   * At most one PACKAGES element; each PACKAGE tag the walk reaches is handled by parsePackageTags
   * with the current choice and selection.
   */
  private void parsePackagesTags(
    final CDMOperatingSystem cdmOS, Element xmlElem) throws XmlParserException
  {

    NodeList packageList = xmlElem.getElementsByTagName(CDMConstraintTypes.PACKAGES);

    Element pelem = null;
    if ((pelem = checkNumOfElements(packageList, CDMConstraintTypes.PACKAGES)) != null)
    {
      parseChildrenConditionally(new NodeVisitorCB(){
          public void handle(Element elem, String conditionVar,
                             String choiceVar, String selection)
            throws XmlParserException
          {
            // Process 'package' tags
            if (elem.getNodeName().equals(CDMConstraintTypes.PACKAGE))
            {
              parsePackageTags(cdmOS, elem, conditionVar, choiceVar, selection);
            }
          }
        }, pelem, null, null, null);
    }
  }

  /**
   * Registers one package requirement, either an exact value or a version range built from RANGE
   * children. Exactly one of name and var must be present, and only presence counts here, so
   * name="" still counts as given.
   */
  private void parsePackageTags(
    CDMOperatingSystem cdmOS, Element elem,
    String condition, String choice, String selValue) throws XmlParserException
  {
    String pkgName = getOptionalAttributeValue(elem, CDMConstraintTypes.NAME);
    String pkgVar = getOptionalAttributeValue(elem, CDMConstraintTypes.VAR);

    if (pkgName != null && pkgVar != null)
    {
      Trace.out("Both pkgName=" + pkgName + " and pkgVar=" + pkgVar +
                " are defined.");
      String[] msgParams = { CDMConstraintTypes.PACKAGE };
      String msg = s_msgBundle.getMessage("1109", false, msgParams);
      Trace.out(msg);
      throw new XmlParserException(msg);
    }

    if (pkgName == null && pkgVar == null)
    {
      Trace.out( "Neither pkgName nor pkgVar are defined." ) ;
      String[] msgParams = { CDMConstraintTypes.PACKAGE };
      String msg = s_msgBundle.getMessage("1109", false, msgParams);
      Trace.out(msg);
      throw new XmlParserException(msg);
    }

    // If 'name' is specified, use it; if "var" is specified, get its value and use
    // it as the abs pkg name
    String absolutePkgName = pkgName;
    // With var, the package name is the variable's current value; an unresolved variable skips the
    // package without an error.
    if (absolutePkgName == null)
    {
      absolutePkgName = CVUVariables.getValue(pkgVar);
      if (absolutePkgName == null)
      {
        Trace.out("Value for variable " + pkgVar + " returned null, " +
                  "skipping package tag.");
        return;
      }
    }

    String pkgValue = getOptionalAttributeValue(elem, CDMConstraintTypes.VALUE);
    String severity = getOptionalAttributeValue(elem, CDMConstraintTypes.SEVERITY);
    String architecture = getOptionalAttributeValue(elem,CDMConstraintTypes.ARCHITECTURE);
    NodeList rangeNodes = elem.getElementsByTagName(CDMConstraintTypes.RANGE);
    // Value form: any RANGE below the package conflicts with it and throws.
    if (pkgValue != null)
    {
      // value and range both can't be specified
      if (rangeNodes.getLength() > 0)
      {
        String[] msgParams = { CDMConstraintTypes.PACKAGE };
        String msg = s_msgBundle.getMessage("1109", false, msgParams);
        Trace.out(msg);
        throw new XmlParserException(msg);
      }
      cdmOS.addPackageValueCriteria(absolutePkgName, pkgValue, severity,architecture);
    }
    else
    {
      // at least one range should be specified
      if (rangeNodes.getLength() <= 0)
      {
        // Range form: a package with neither a value attribute nor a RANGE element throws.
        String msg = s_msgBundle.getMessage("1112", false);
        Trace.out(msg);
        throw new XmlParserException(msg);
      }

      try
      {
        // Every package range built here has type VERSION; all RANGE children add to this one
        // object.
        RangeOfValue rangeOfVal = new RangeOfValue( RangeType.VERSION );
        parseRangeTags(cdmOS, absolutePkgName, elem, rangeOfVal );
        cdmOS.addPackageRangeCriteria(absolutePkgName, rangeOfVal, severity,architecture);
      }
      catch (InvalidRangeManipulationException e)
      {
        // The exception is traced and rethrown with its message only; the cause is not attached.
        Trace.out(e);
        throw new XmlParserException(e.getMessage());
      }
    }
  }

  /**
   * Adds every RANGE below the package as an include range, then applies that range's EXCLUDE
   * children, so exclusions narrow the same RangeOfValue that collects all the ranges.
   */
  private void parseRangeTags(CDMOperatingSystem cdmOS, String pkgName,
                              Element xmlElem, RangeOfValue rangeOfVal )
                              throws XmlParserException,
                                InvalidRangeManipulationException
  {
    NodeList rangeList = xmlElem.getElementsByTagName(CDMConstraintTypes.RANGE);
    for (int i = 0; i < rangeList.getLength(); i++)
    {
      Element rangeElem = (Element) rangeList.item(i);
      String atleast = getOptionalAttributeValue(rangeElem, CDMConstraintTypes.ATLEAST);
      String atmost = getOptionalAttributeValue(rangeElem, CDMConstraintTypes.ATMOST);
      String gthan = getOptionalAttributeValue(rangeElem, CDMConstraintTypes.GREATER_THAN);
      String lthan = getOptionalAttributeValue(rangeElem, CDMConstraintTypes.LESS_THAN);

      // Ranges have no equal form: at least one of the four bounds is required.
      if (atleast == null && atmost == null && gthan == null && lthan == null)
      {
        String msg = s_msgBundle.getMessage("1112", false);
        Trace.out(msg);
        throw new XmlParserException(msg);
      }
      // A null value means the bounds decide, and exclude false adds an include.
      manipulateRange( rangeOfVal, null, atleast, atmost, gthan, lthan, false) ;
      parseExcludeTags(cdmOS , pkgName, rangeElem, rangeOfVal);
    }
  }

  /**
   * Each EXCLUDE below a range removes either a single value or a bounded span from the shared
   * range; at least one attribute is required.
   */
  private void parseExcludeTags(CDMOperatingSystem cdmOS, String pkgName,
                                Element xmlElem, RangeOfValue rangeOfVal)
                                throws XmlParserException,
                                  InvalidRangeManipulationException
  {
    NodeList excludeList = xmlElem.getElementsByTagName(CDMConstraintTypes.EXCLUDE);
    for (int i = 0; i < excludeList.getLength(); i++)
    {
      Element elem = (Element) excludeList.item(i);
      String value = getOptionalAttributeValue(elem, CDMConstraintTypes.VALUE);
      String atleast = getOptionalAttributeValue(elem, CDMConstraintTypes.ATLEAST);
      String atmost = getOptionalAttributeValue(elem, CDMConstraintTypes.ATMOST);
      String gthan = getOptionalAttributeValue(elem, CDMConstraintTypes.GREATER_THAN);
      String lthan = getOptionalAttributeValue(elem, CDMConstraintTypes.LESS_THAN);

      if (value == null && atleast == null && atmost == null
          && gthan == null && lthan == null)
      {
        String msg = s_msgBundle.getMessage("1112", false);
        Trace.out(msg);
        throw new XmlParserException(msg);
      }

      manipulateRange( rangeOfVal, value, atleast, atmost, gthan, lthan, true) ;
    }
  }

  /**
   * Applies one include or exclude to r. An equal value must appear on its own and maps to EQ;
   * otherwise up to one lower bound, atleast or gthan, and one upper bound, atmost or lthan, are
   * combined, and two bounds are passed in one call as a single span.
   */
  private void manipulateRange(
    RangeOfValue r, Object value, Object atleast, Object atmost, Object gthan,
    Object lthan, boolean exclude) throws
      XmlParserException, InvalidRangeManipulationException 
  {
    Trace.out("RangeOfValue = " + r + ", value = " + value + ", atleast = " +
                atleast + ", atmost = " + atmost + ", gthan = " + gthan +
                ", lthan = " + lthan + ", exclude = " + exclude );

    // Nothing given at all throws before r is touched.
    if (value == null && atleast == null && atmost == null && gthan == null &&
        lthan == null)
    {
      String msg = s_msgBundle.getMessage("1112", false);
      Trace.out(msg);
      throw new XmlParserException(msg);
    }

    // A value together with any bound throws, e.g. value="1" with atleast="0".
    if (value != null && (atleast != null || atmost != null || gthan != null || lthan != null))
    {
      String msg = s_msgBundle.getMessage("1113", false);
      Trace.out(msg);
      throw new XmlParserException(msg);
    }

    if (value != null)
    {
      // Range errors from the equal case are wrapped here, while errors from the bound cases below
      // reach the caller as InvalidRangeManipulationException.
      try
      {
        if (!exclude)
        {
          r.include(RangeOperator.EQ, value );
        }
        else
        {
          r.exclude(RangeOperator.EQ, value );
        }
      }
      catch (InvalidRangeManipulationException e)
      {
        throw new XmlParserException(e.getMessage(),e);
      }
      return;
    }

    // Two lower bounds, or two upper bounds below, contradict each other and throw with both
    // operator names as parameters.
    if (atleast != null && gthan != null)
    {
      String[] msgParams = { RangeOperator.GE.toString(), RangeOperator.GT.toString() };
      String msg = s_msgBundle.getMessage("1114", false, msgParams);
      Trace.out(msg);
      throw new XmlParserException(msg);
    }
    if (atmost != null && lthan != null)
    {
      String[] msgParams = { RangeOperator.LE.toString(), RangeOperator.LT.toString() };
      String msg = s_msgBundle.getMessage("1114", false, msgParams);
      Trace.out(msg);
      throw new XmlParserException(msg);
    }

    RangeOperator firstRangeOp = null;
    Object firstRangeValue = null;
    RangeOperator secondRangeOp = null;
    Object secondRangeValue = null;

    // A lower bound, when present, always becomes the first operator.
    if (atleast != null)
    {
      firstRangeOp = getRangeOperator(CDMConstraintTypes.ATLEAST);
      firstRangeValue = atleast;
    }
    else if (gthan != null)
    {
      firstRangeOp = getRangeOperator(CDMConstraintTypes.GREATER_THAN);
      firstRangeValue = gthan;
    }

    // An upper bound becomes the second operator when a lower bound exists, otherwise the first.
    // For example, atleast="1.0" lthan="2.0" gives GE 1.0 then LT 2.0, while atmost="3" alone
    // gives a single LE 3.
    if (atmost != null)
    {
      if (firstRangeOp != null)
      {
        secondRangeOp = getRangeOperator(CDMConstraintTypes.ATMOST);
        secondRangeValue = atmost;
      }
      else
      {
        firstRangeOp = getRangeOperator(CDMConstraintTypes.ATMOST);
        firstRangeValue = atmost;
      }
    }
    else if (lthan != null)
    {
      if (firstRangeOp != null)
      {
        secondRangeOp = getRangeOperator(CDMConstraintTypes.LESS_THAN);
        secondRangeValue = lthan;
      }
      else
      {
        firstRangeOp = getRangeOperator(CDMConstraintTypes.LESS_THAN);
        firstRangeValue = lthan;
      }
    }

    // One operator goes to the two-argument include or exclude; two go to the four-argument form
    // as one span.
    if (!exclude)
    {
      if (secondRangeOp != null)
      {
        r.include(firstRangeOp, firstRangeValue, secondRangeOp, secondRangeValue);
      }
      else
      {
        r.include(firstRangeOp, firstRangeValue);
      }
    }
    else
    {
      if (secondRangeOp != null)
      {
        r.exclude(firstRangeOp, firstRangeValue, secondRangeOp, secondRangeValue);
      }
      else
      {
        r.exclude(firstRangeOp, firstRangeValue);
      }
    }
  }

  /**
   * Maps an attribute-name constant to its operator: value to EQ, atleast to GE, atmost to LE,
   * greater-than to GT and less-than to LT. null and any other text throw, and the comparison is
   * exact, so letter case matters.
   */
  private RangeOperator getRangeOperator(String op) throws XmlParserException
  {
    if (op == null)
    {
      String[] msgParams = { "null" };
      String msg = s_msgBundle.getMessage("1107", false, msgParams);
      Trace.out(msg);
      throw new XmlParserException(msg);
    }
    else if (op.equals(CDMConstraintTypes.VALUE))
    {
      return RangeOperator.EQ;
    }
    else if (op.equals(CDMConstraintTypes.ATLEAST))
    {
      return RangeOperator.GE;
    }
    else if (op.equals(CDMConstraintTypes.ATMOST))
    {
      return RangeOperator.LE;
    }
    else if (op.equals(CDMConstraintTypes.GREATER_THAN))
    {
      return RangeOperator.GT;
    }
    else if (op.equals(CDMConstraintTypes.LESS_THAN))
    {
      return RangeOperator.LT;
    }
    else
    {
      String[] msgParams = { op };
      String msg = s_msgBundle.getMessage("1107", false, msgParams);
      Trace.out(msg);
      throw new XmlParserException(msg);
    }
  }

  /**
   * Maps a type name, ignoring case, to a range type: VERSION to VERSION, NUMBER to FLOAT, and
   * anything else, null included, to STRING.
   */
  private RangeType getRangeType(String type)
  {
    if("VERSION".equalsIgnoreCase(type))
      return RangeType.VERSION;

    if("NUMBER".equalsIgnoreCase(type))
      return RangeType.FLOAT;

    //default rangetype is String
    return RangeType.STRING;
  }


  /**
   * At most one SYSTEM_FILES element; only a DHCP entry is read from it.
   */
  private void parseSystemFilesTags(
    CDMOperatingSystem cdmOS, Element xmlElem) throws XmlParserException
  {
    NodeList sfList = xmlElem.getElementsByTagName(CDMConstraintTypes.SYSTEM_FILES);
    Element elem = null;
    if ((elem = checkNumOfElements(sfList, CDMConstraintTypes.SYSTEM_FILES)) != null)
    {
      parseDhcpTags(cdmOS, elem);
    }
  }

  /**
   * At most one DHCP tag; its filename attribute is required and stored under the
   * CDMOperatingSystem DHCP key.
   */
  private void parseDhcpTags(CDMOperatingSystem cdmOS, Element xmlElem)
                             throws XmlParserException
  {
    NodeList dhcpList = xmlElem.getElementsByTagName(CDMConstraintTypes.DHCP);
    Element elem = null;
    if ((elem = checkNumOfElements(dhcpList, CDMConstraintTypes.DHCP)) != null)
    {
      String fname = getRequiredAttributeValue(elem, CDMConstraintTypes.FILENAME);
      cdmOS.addSystemFile(CDMOperatingSystem.DHCP, fname);
    }
  }

  /**
   * At most one REFERENCE_DEVICES element; the device, mount parameters and redundant locations
   * are read from it into one CDMReferenceDevices.
   */
  private void parseReferenceDevicesTags(CDMHost cdmHost, Element xmlElem)
    throws XmlParserException
  {
    NodeList rdList = xmlElem.getElementsByTagName(CDMConstraintTypes.REFERENCE_DEVICES);
    Element elem = null;
    if ((elem = checkNumOfElements(rdList, CDMConstraintTypes.REFERENCE_DEVICES)) != null)
    {
      CDMReferenceDevices cdmRD = new CDMReferenceDevices();
      parseDeviceTags(cdmRD, elem);
      parseMountParamsTags(cdmRD, elem);
      parseRedundantLocsTags(cdmRD, elem);
      cdmHost.addCDMReferenceDevices(cdmRD);
    }
  }

  /**
   * Only one DEVICE is allowed, and its required var names the device.
   */
  private void parseDeviceTags(CDMReferenceDevices cdmRD, Element xmlElem)
                               throws XmlParserException
  {
    NodeList deviceList = xmlElem.getElementsByTagName(CDMConstraintTypes.DEVICE);
    Element elem = null;
    if ((elem = checkNumOfElements(deviceList, CDMConstraintTypes.DEVICE)) != null)
    {
      String deviceVar = getRequiredAttributeValue(elem, CDMConstraintTypes.VAR);
      cdmRD.addDevice(deviceVar);
    }
  }

  /**
   * Every MOUNT_PARAMS below adds a name and value pair; both attributes are required.
   */
  private void parseMountParamsTags(CDMReferenceDevices cdmRD, Element xmlElem)
                                    throws XmlParserException
  {
    NodeList mpList =
      xmlElem.getElementsByTagName(CDMConstraintTypes.MOUNT_PARAMS);
    for (int i = 0; i < mpList.getLength(); i++)
    {
      Element elem = (Element) mpList.item(i);
      String name = getRequiredAttributeValue(elem, CDMConstraintTypes.NAME);
      String value = getRequiredAttributeValue(elem, CDMConstraintTypes.VALUE);
      cdmRD.addMountParameters(name,value);
    }
  }

  /**
   * Every REDUNDANT_LOCS below adds its required var.
   */
  private void parseRedundantLocsTags(CDMReferenceDevices cdmRD, Element xmlElem)
                                 throws XmlParserException
  {
    NodeList rlList = xmlElem.getElementsByTagName(CDMConstraintTypes.REDUNDANT_LOCS);
    for (int i = 0; i < rlList.getLength(); i++)
    {
      Element elem = (Element) rlList.item(i);
      String rlVar = getRequiredAttributeValue(elem, CDMConstraintTypes.VAR);
      cdmRD.addRedundantLocs(rlVar);
    }
  }

  /**
   * At most one SCRIPTS element; each SCRIPT below it adds a constraint named by its required var.
   */
  private void parseScriptsTags(CDMHost cdmHost, Element xmlElem) throws
    XmlParserException
  {
    NodeList scriptsList = xmlElem.getElementsByTagName(CDMConstraintTypes.SCRIPTS);
    Element elem = null;
    if ((elem = checkNumOfElements(scriptsList, CDMConstraintTypes.SCRIPTS)) != null)
    {
      parseScriptTags(cdmHost, elem);
    }
  }

  private void parseScriptTags(CDMHost cdmHost, Element xmlElem)
    throws XmlParserException
  {
    NodeList scriptList = xmlElem.getElementsByTagName(CDMConstraintTypes.SCRIPT);
    for (int i = 0; i < scriptList.getLength(); i++)
    {
      Element elem = (Element) scriptList.item(i);
      String sc = getRequiredAttributeValue(elem, CDMConstraintTypes.VAR);
      cdmHost.addScriptConstraint(sc);
    }
  }

  /**
   * Reads the cluster name, SID and install-user variable names, at most one tag each, then
   * locations from an optional LOCS element.
   */
  private void parseUserInputsTags(CDMHost cdmHost, Element xmlElem)
    throws XmlParserException
  {
    NodeList uiList = xmlElem.getElementsByTagName(CDMConstraintTypes.USER_INPUTS);
    Element elem = null;
    if ((elem = checkNumOfElements(uiList, CDMConstraintTypes.USER_INPUTS)) != null)
    {
      CDMUserInputs cdmUI = new CDMUserInputs();
      String cname = parseClusternameTags(elem);
      String sidvar = parseSidTags(elem);
      String iuvar = parseInstallUserTags(elem);
      cdmUI.setAttributes(cname, sidvar, iuvar);
      NodeList locslist = elem.getElementsByTagName(CDMConstraintTypes.LOCS);
      Element locselem = null;
      if ((locselem = checkNumOfElements(locslist, CDMConstraintTypes.LOCS)) != null)
      {
        // Called first for the LOCS element itself, with its own var as the condition, then once
        // for every CONDITION below it with that condition's var. LOC lookups search all
        // descendants, so a LOC inside a condition is visited by both calls.
        parseUserInputLocTags(cdmUI, locselem);
        NodeList condlist = locselem.getElementsByTagName(CDMConstraintTypes.CONDITION);
        for (int j = 0; j < condlist.getLength(); j++)
        {
          Element celem = (Element) condlist.item(j);
          parseUserInputLocTags(cdmUI, celem);
        }
      }
      cdmHost.addCDMUserInput(cdmUI);
    }
  }

  /**
   * Adds every LOC below xmlElem whose condition holds: the element's var must pass isStringGood,
   * its value must pass isStringGood, and that value must read as true to Boolean.valueOf,
   * ignoring case. Otherwise no location is added.
   */
  private void parseUserInputLocTags(CDMUserInputs cdmUI, Element xmlElem)
  {
    NodeList loclist = xmlElem.getElementsByTagName(CDMConstraintTypes.LOC);
    String condVar = getOptionalAttributeValue(xmlElem, CDMConstraintTypes.VAR);

    for (int i = 0; i < loclist.getLength(); i++)
    {
      Element loc = (Element) loclist.item(i);
      // getAttribute gives an empty string when the loc has no var, and that empty string is
      // stored as is.
      String locVar = loc.getAttribute(CDMConstraintTypes.VAR);

      // add the <loc> only when the variable of the enclosing element
      // is set to true

      if (VerificationUtil.isStringGood(condVar))
      {
        String value = CVUVariables.getValue(condVar);
        if (VerificationUtil.isStringGood(value))
        {
          if (Boolean.valueOf(value))
          {
           cdmUI.addLocation(condVar, locVar);
          }
        }
      }
    }
  }

  /**
   * At most one CLUSTERNAME below user inputs; its required var is returned, or null when the tag
   * is absent.
   */
  private String parseClusternameTags(Element xmlElem) throws XmlParserException
  {
    NodeList cnList = xmlElem.getElementsByTagName(CDMConstraintTypes.CLUSTERNAME);
    String cname = null;
    Element elem = null;
    if ((elem = checkNumOfElements(cnList, CDMConstraintTypes.CLUSTERNAME)) != null)
    {
      cname = getRequiredAttributeValue(elem, CDMConstraintTypes.VAR);
    }
    return cname;
  }

  /**
   * At most one SID tag; its required var is returned, or null when the tag is absent.
   */
  private String parseSidTags(Element xmlElem) throws XmlParserException
  {
    NodeList sidList = xmlElem.getElementsByTagName(CDMConstraintTypes.SID);
    String sidVar = null;
    Element elem = null;
    if ((elem = checkNumOfElements(sidList, CDMConstraintTypes.SID)) != null)
    {
      sidVar = getRequiredAttributeValue(elem, CDMConstraintTypes.VAR);
    }
    return sidVar;
  }

  /**
   * At most one INSTALL_USER tag; its required var is returned, or null when the tag is absent.
   */
  private String parseInstallUserTags(Element xmlElem) throws XmlParserException
  {
    NodeList iuList = xmlElem.getElementsByTagName(CDMConstraintTypes.INSTALL_USER);
    String iuVar = null;
    Element elem = null;
    if ((elem = checkNumOfElements(iuList, CDMConstraintTypes.INSTALL_USER)) != null)
    {
      iuVar = getRequiredAttributeValue(elem, CDMConstraintTypes.VAR);
    }
    return iuVar;
  }

  /**
   * At most one DIRS element, holding at most one DIR.
   */
  private void parseDirsTags(CDMHost cdmHost, Element xmlElem)
    throws XmlParserException
  {
    NodeList dirsList = xmlElem.getElementsByTagName(CDMConstraintTypes.DIRS);
    Element elem = null;
    if ((elem = checkNumOfElements(dirsList, CDMConstraintTypes.DIRS)) != null)
    {
      parseDirTags(cdmHost, elem);
    }
  }

  private void parseDirTags(CDMHost cdmHost, Element xmlElem)
    throws XmlParserException
  {
    NodeList dirList = xmlElem.getElementsByTagName(CDMConstraintTypes.DIR);
    Element elem = null;
    if ((elem = checkNumOfElements(dirList, CDMConstraintTypes.DIR)) != null)
    {
      // Var and writable are both required and passed on as text.
      String dirVar = getRequiredAttributeValue(elem, CDMConstraintTypes.VAR);
      String dirWriteable = getRequiredAttributeValue(elem, CDMConstraintTypes.WRITABLE);
      cdmHost.addDirectory(dirVar, dirWriteable);
    }
  }

  /**
   * At most one NETWORK element; its node list, interconnects and port list are read in that
   * order.
   */
  private void parseNetworkTags(CDMHost cdmHost, Element xmlElem)
    throws XmlParserException
   {
    NodeList network = xmlElem.getElementsByTagName(CDMConstraintTypes.NETWORK);
    Element elem = null;
    if ((elem = checkNumOfElements(network, CDMConstraintTypes.NETWORK)) != null)
    {
      parseNodelistTags(cdmHost, elem);
      parseInterconnectsTags(cdmHost, elem);
      parsePortlistTags(cdmHost, elem);
    }
  }

  private void parseNodelistTags(CDMHost cdmHost,  Element xmlElem)
    throws XmlParserException
   {
    NodeList nlList = xmlElem.getElementsByTagName(CDMConstraintTypes.NODELIST);
    Element elem = null;
    if ((elem = checkNumOfElements(nlList, CDMConstraintTypes.NODELIST)) != null)
    {
    parseNodeTags(cdmHost, elem);
    }
  }

  /**
   * Every NODE below the node list needs name, type, var and IP var attributes; a missing one
   * throws.
   */
  private void parseNodeTags(CDMHost cdmHost, Element xmlElem)
    throws XmlParserException
   {
    NodeList nList = xmlElem.getElementsByTagName(CDMConstraintTypes.NODE);
    for (int i = 0; i < nList.getLength(); i++)
    {
        Element elem = (Element) nList.item(i);
        String name = getRequiredAttributeValue(elem, CDMConstraintTypes.NAME);
        String type = getRequiredAttributeValue(elem, CDMConstraintTypes.TYPE);
        String var = getRequiredAttributeValue(elem, CDMConstraintTypes.VAR);
        String ip_var = getRequiredAttributeValue(elem, CDMConstraintTypes.IP_VAR);

      cdmHost.addNetworkNode(name, type, var, ip_var);
    }
  }

  private void parsePortlistTags(CDMHost cdmHost,  Element xmlElem)
    throws XmlParserException
   {
    NodeList portList = xmlElem.getElementsByTagName(CDMConstraintTypes.PORTLIST);
    Element elem = null;
    if ((elem = checkNumOfElements(portList, CDMConstraintTypes.PORTLIST)) != null)
    {
       parsePortTags(cdmHost, elem);
    }
  }

  /**
   * Adds each PORT whose resolved number and name pass isStringGood, both trimmed.
   */
  private void parsePortTags(CDMHost cdmHost,  Element xmlElem)
    throws XmlParserException
  {
    NodeList portList = xmlElem.getElementsByTagName(CDMConstraintTypes.PORT);
    for (int i = 0; i < portList.getLength(); i++)
    {
        Element elem = (Element) portList.item(i);
      String name = getRequiredAttributeValue(elem, CDMConstraintTypes.NAME);
      String defaultPortNumber = getRequiredAttributeValue(elem, CDMConstraintTypes.VALUE);

      // resolve the actual port number, falling back to the value
      // given in the constraints
      String portNumber = TaskPortAvail.resolvePortNumber(name, defaultPortNumber);

      // Protocol and network type are required attributes.
      String protocol = getRequiredAttributeValue(elem, CDMConstraintTypes.PROTOCOL);
      String networkTypeStr = getRequiredAttributeValue(elem, CDMConstraintTypes.NETWORK_TYPE);

      NetworkConstants.NetworkType networkType = null;
      // A non-blank network type must match an enum constant name exactly, otherwise valueOf
      // throws IllegalArgumentException; a blank one falls back to ALL.
      if (VerificationUtil.isStringGood(networkTypeStr))
      {
        networkType = NetworkConstants.NetworkType.valueOf(networkTypeStr);
      }
      if (networkType == null)
      {
        networkType = NetworkConstants.NetworkType.ALL;
      }
      // A port whose number or name fails isStringGood is dropped without an error.
      if(VerificationUtil.isStringGood(portNumber) && 
        VerificationUtil.isStringGood(name))
      {
        cdmHost.addIpPort(name.trim(), portNumber.trim(), protocol, networkType);
      }
    }
  }

  /**
   * At most one INTERCONNECTS tag; its required var is stored.
   */
  private void parseInterconnectsTags(CDMHost cdmHost,  Element xmlElem)
    throws XmlParserException
   {
    NodeList interconnectsList = xmlElem.getElementsByTagName(CDMConstraintTypes.INTERCONNECTS);
    Element elem = null;
    if ((elem = checkNumOfElements(interconnectsList, CDMConstraintTypes.INTERCONNECTS)) != null)
    {
       String var = getRequiredAttributeValue(elem, CDMConstraintTypes.VAR);
       cdmHost.addInterconnect(var);
    }
  }

  /**
   * At most one ORACLE_HOME section; its homes and its existence matrix fill one CDMOracleHome.
   */
  private void parseOracleHomeTags(CDMHost cdmHost, Element xmlElem)
    throws XmlParserException
   {
    NodeList ohList = xmlElem.getElementsByTagName(CDMConstraintTypes.ORACLE_HOME);
    Element elem = null;
    if ((elem = checkNumOfElements(ohList, CDMConstraintTypes.ORACLE_HOME)) != null)
    {
      CDMOracleHome cdmOH = new CDMOracleHome();
      parseHomesTags(cdmOH, elem);
      parseExistenceMatrixTags(cdmOH, elem);
      cdmHost.addCDMOracleHome(cdmOH);
    }
  }

  private void parseHomesTags(CDMOracleHome cdmOH, Element xmlElem)
    throws XmlParserException
   {
    NodeList homesList = xmlElem.getElementsByTagName(CDMConstraintTypes.HOMES);
    Element elem = null;
    if ((elem = checkNumOfElements(homesList, CDMConstraintTypes.HOMES)) != null)
    {
       parseHomeTags(cdmOH,elem);
    }
  }

  /**
   * Each HOME below the homes element adds its location and name variables, null when their tags
   * are absent, and then its own compatibility matrix.
   */
  private void parseHomeTags(CDMOracleHome cdmOH,  Element xmlElem)
    throws XmlParserException
   {
    NodeList homeList = xmlElem.getElementsByTagName(CDMConstraintTypes.HOME);
    for (int i = 0; i < homeList.getLength(); i++)
    {
        Element elem = (Element) homeList.item(i);
        String homeLoc = parseHomeLocTags(elem);
        String homeName = parseHomeNameTags(elem);
        cdmOH.addOracleHome(homeLoc, homeName);
        parseCompatibilityMatrixTags(cdmOH, elem);
    }
  }

  private String parseHomeLocTags(Element xmlElem) throws XmlParserException
  {
    NodeList hlList = xmlElem.getElementsByTagName(CDMConstraintTypes.HOME_LOC);
    String hlLoc = null;
    Element elem = null;
    if ((elem = checkNumOfElements(hlList, CDMConstraintTypes.HOME_LOC)) != null)
    {
      hlLoc = getRequiredAttributeValue(elem, CDMConstraintTypes.VAR);
    }
    return hlLoc;
  }

  private String parseHomeNameTags(Element xmlElem) throws XmlParserException
  {
    NodeList hnList = xmlElem.getElementsByTagName(CDMConstraintTypes.HOME_NAME);
    String hnName = null;
    Element elem = null;
    if ((elem = checkNumOfElements(hnList, CDMConstraintTypes.HOME_NAME)) != null)
    {
      hnName = getRequiredAttributeValue(elem, CDMConstraintTypes.VAR);
    }
    return hnName;
  }

  /**
   * At most one COMPATIBILITY_MATRIX below the home, holding at most one ALLOW list and one
   * DISALLOW list.
   */
  private void parseCompatibilityMatrixTags(CDMOracleHome cdmOH, Element xmlElem)
    throws XmlParserException
   {
    NodeList cmList = xmlElem.getElementsByTagName(CDMConstraintTypes.COMPATIBILITY_MATRIX);
    Element elem = null;
    if ((elem = checkNumOfElements(cmList, CDMConstraintTypes.COMPATIBILITY_MATRIX)) != null)
    {
       parseAllowTags(cdmOH, elem);
       parseDisallowTags(cdmOH, elem);
    }
  }

  /**
   * The existence matrix is searched under the whole section, so a second one anywhere below, even
   * inside a home, throws.
   */
  private void parseExistenceMatrixTags(CDMOracleHome cdmOH, Element xmlElem)
    throws XmlParserException
   {
    NodeList emList = xmlElem.getElementsByTagName(CDMConstraintTypes.EXISTENCE_MATRIX);
    Element elem = null;
    if ((elem = checkNumOfElements(emList, CDMConstraintTypes.EXISTENCE_MATRIX)) != null)
    {
       parseCompTags(cdmOH, CDMConstraintTypes.EXISTENCE_MATRIX, elem);
    }
  }

  private void parseAllowTags(CDMOracleHome cdmOH, Element xmlElem)
    throws XmlParserException
    {
    NodeList allowList = xmlElem.getElementsByTagName(CDMConstraintTypes.ALLOW);
    Element elem = null;
    if ((elem = checkNumOfElements(allowList, CDMConstraintTypes.ALLOW)) != null)
    {
      parseCompTags(cdmOH, CDMConstraintTypes.ALLOW, elem);
    }
  }

  private void parseDisallowTags(CDMOracleHome cdmOH, Element xmlElem)
    throws XmlParserException
    {
    NodeList disallowList = xmlElem.getElementsByTagName(CDMConstraintTypes.DISALLOW);
    Element elem = null;
    if ((elem = checkNumOfElements(disallowList, CDMConstraintTypes.DISALLOW)) != null)
    {
      parseCompTags(cdmOH, CDMConstraintTypes.DISALLOW, elem);
    }
  }

  /**
   * Reads every COMP below the list element; name and atleast are required, atmost optional. type
   * picks the target list, and only the existence matrix also reads desc and exists.
   */
  private void parseCompTags(CDMOracleHome cdmOH, String type, Element xmlElem)
    throws XmlParserException
    {
    NodeList compList = xmlElem.getElementsByTagName(CDMConstraintTypes.COMP);
    for (int i = 0; i < compList.getLength(); i++)
    {
      Element elem = (Element) compList.item(i);
      String name = getRequiredAttributeValue(elem, CDMConstraintTypes.NAME);
      String atleast = getRequiredAttributeValue(elem, CDMConstraintTypes.ATLEAST);
      String atmost = getOptionalAttributeValue(elem, CDMConstraintTypes.ATMOST);
      if (type.equals(CDMConstraintTypes.ALLOW))
      {
        cdmOH.addToAllowedComponents(name, atleast, atmost );
      }
      else if (type.equals(CDMConstraintTypes.DISALLOW))
      {
        cdmOH.addToDisallowedComponents(name, atleast, atmost);
      }
      else if (type.equals(CDMConstraintTypes.EXISTENCE_MATRIX))
      {
        String desc = getOptionalAttributeValue(elem, CDMConstraintTypes.DESC);
        String exists = getOptionalAttributeValue(elem, CDMConstraintTypes.EXISTS);
        cdmOH.addToExistenceMatrix(name, desc, exists, atleast, atmost);
      }
    }
  }

  /**
   * Throws when the attribute is absent; a present but empty attribute returns an empty string, so
   * callers never get null here.
   */
  private String getRequiredAttributeValue(Element elem, String key)
                                throws XmlParserException
  {
    if (!elem.hasAttribute(key))
    {
      String[] msgParams = { elem.getTagName(), key };
      String msg = s_msgBundle.getMessage("1103", false, msgParams);
      Trace.out(msg);
      throw new XmlParserException(msg);
    }
    String value = elem.getAttribute(key);
    return value;
  }

  /**
   * Returns null only when the attribute is absent; a present empty attribute gives an empty
   * string, which callers that test for null treat as given.
   */
  private String getOptionalAttributeValue(Element elem, String key)
  {
    String attributeValue = null;
    if (elem.hasAttribute(key))
    {
      attributeValue = elem.getAttribute(key);
    }

    return attributeValue;
  }

  /**
   * Returns null for a null or empty list, the single element for a list of one, and throws for
   * more. Lists from getElementsByTagName hold all descendants, so two same-named tags anywhere
   * under the searched element, e.g. two MEMORY tags under SYSTEM, raise the error.
   */
  private Element checkNumOfElements(NodeList elems, String elemName)
    throws XmlParserException
  {
    if (elems == null || elems.getLength() == 0)
    {
      return null;
    }
    else if (elems.getLength() != 1)
    {
      String[] msgParams = { elemName };
      String msg = s_msgBundle.getMessage("1102", false, msgParams);
      Trace.out(msg);
      throw new XmlParserException(msg);
    }

    return (Element) elems.item(0);
  }

  /**
   * Acts like the two-argument form when immediateChildrenOnly is false. Otherwise only elements
   * whose parent node name equals parentName are counted: more than one throws, none returns null,
   * and exactly one returns the first element of the full list.
   */
  private Element checkNumOfElements(NodeList elems, String elemName,
                                     String parentName,
                                     boolean immediateChildrenOnly)
                                     throws XmlParserException
  {
    if (elems == null || elems.getLength() == 0)
    {
      return null;
    }

    if (!immediateChildrenOnly)
    {
      return checkNumOfElements(elems, elemName);
    }
    else
    {
      List<Element> immediateChildrenList = new ArrayList();
      for (int i = 0; i < elems.getLength(); i++)
      {
        Element e = (Element) elems.item(i);
        Trace.out("Checking parent name (" + e.getParentNode().getNodeName() +
                  ") with reference parent (" + parentName + ")");
        // The parent is matched by node name, not identity, so any element with the same tag name
        // as parentName counts as the parent.
        if (e.getParentNode().getNodeName().equals(parentName))
        {
          immediateChildrenList.add(e);
        }
      }

      if (immediateChildrenList.size() > 1)
      {
        String[] msgParams = { elemName };
        String msg = s_msgBundle.getMessage("1102", false, msgParams);
        Trace.out(msg);
        throw new XmlParserException(msg);
      }

      if (immediateChildrenList.size() == 1)
      {
        return (Element) elems.item(0);
      }

      return null;
    }
  }

  /**
   * Java does not provide any inbuilt Method like Element.getChildrenByTagName(..)
   * However there is a provision to get all children including grand children
   * and their descendants by calling Element.getElementsByTagName(..)
   * The purpose of this function is to mimic the getChildrenByTagName(..)
   * by filtering only the immediate children
   * @param elem Element - Parent element
   * @param tagName name of the children to return
   */
  private NodeList getChildrenByTagName(Element elem, String tagName)
  {
    Trace.out("Method Entry. elem=%s, tagName=%s", new Object[]{elem.getTagName(), tagName});
    NodeList allChildren = elem.getChildNodes();
    // Backing list for the returned NodeList; it is filled after the view is created but before it
    // is returned, so callers see every match.
    final ArrayList<Node> _items = new ArrayList<Node>();
    NodeList immediateChildren = new NodeList(){
        
        public int getLength(){
          return _items.size();
        }

        public Node item(int paramInt)
        {
          return _items.get(paramInt);
        }
    };
    for(int i=0;i<allChildren.getLength();i++)
    {
      Node toddler = allChildren.item(i);
      // Only direct children are checked; text and comment nodes have names such as #text and
      // never match a tag name.
      if(toddler != null && toddler.getNodeName().equals(tagName))
      {
        _items.add(toddler);
        Trace.out("Adding the node " + toddler.getNodeName());
      }
     }
     return immediateChildren;
  }


  /**
   * Recursively visits the child elements of xmlElem. A condition element is
   * descended into only when its condition evaluates to true, a choice element
   * only through its selection matching the choice variable (or its default when
   * none matches). The callback is invoked for all other elements.
   */
  private void parseChildrenConditionally(NodeVisitorCB visitorCallback, Element xmlElem,
                                          String conditionVar, String choiceVar,
                                          String selection) throws XmlParserException
  {
    // go thru all the child elements
    Node childNode;
    Element elem;
    // getChildNodes gives direct children only, so elements under any other wrapper tag are handed
    // to the callback whole rather than searched.
    NodeList nodeList = xmlElem.getChildNodes();
    for (int i = 0 ; i < nodeList.getLength(); i++)
    {
      childNode = nodeList.item(i);

      // only element nodes are processed
      if (childNode.getNodeType() == Node.ELEMENT_NODE)
      {
       elem = (Element) nodeList.item(i);
       if (elem.getNodeName().equals(CDMConstraintTypes.CONDITION))
       {
         // A false condition skips its whole subtree; a true one is descended with the choice
         // context cleared.
         if(ConditionsUtil.evaluateCondition(elem, m_nodeList))
         {
           Trace.out("Condition evaluated to true. condition var = " +
                     elem.getAttribute(CDMConstraintTypes.VAR));

           parseChildrenConditionally(visitorCallback, elem, null, null, null);
         }
       }
       else if (elem.getNodeName().equals(CDMConstraintTypes.CHOICE))
       {
         // Process the selection var
         String mChoiceVar = getRequiredAttributeValue(elem, CDMConstraintTypes.VAR);

         // The variable is read once per choice; a null value never equals a selection value, so
         // an unset variable always leads to the default.
         String mChoiceVal = CVUVariables.getValue(mChoiceVar);

         // Only direct SELECTION children count, so the selections of a nested choice are not
         // mixed in.
         NodeList selList = getChildrenByTagName(elem, CDMConstraintTypes.SELECTION);

         boolean selectionMatched = false;
         for (int l = 0; l < selList.getLength(); l++)
         {
           Element selElem = (Element) selList.item(l);
           String mSelectionValue =
             selElem.getAttribute(CDMConstraintTypes.VALUE);
           // The comparison is exact and case-sensitive, and a selection without a value attribute
           // compares as an empty string. Every matching selection is descended, not just the
           // first.
           if(mSelectionValue.equals(mChoiceVal))
           {
             selectionMatched = true;
             Trace.out("Found match for choice variable = " + choiceVar +
                       ". Selection = " + mSelectionValue);

             parseChildrenConditionally(visitorCallback, selElem, null, mChoiceVar,
                                        mSelectionValue);
           }
         }
         // The default is used only when no selection matched, and only the first direct DEFAULT
         // child; its elements reach the callback with a null selection.
         if (!selectionMatched)
         {
           NodeList defaultNodeList =
             getChildrenByTagName(elem, CDMConstraintTypes.DEFAULT);

           Element defaultElem = null;
           if (defaultNodeList.getLength() > 0)
           {
             defaultElem = (Element) defaultNodeList.item(0);

             parseChildrenConditionally(visitorCallback, defaultElem,
                                        null, mChoiceVar, null);
           }
         }
       }
       else
       {
         // invoke the callback for other elements
         visitorCallback.handle(elem, conditionVar, choiceVar, selection);
       }
      }
    }
  }

  /**
   * Command-line driver that turns on tracing, sets the local host name, command-line parameters
   * and node list, then parses the prerequisite file for the CRS install type, printing a stack
   * trace for each failure; the parsed result is not used.
   */
  public static void main(String[] args)
  {  
      String tracePackages =
        new String("oracle.cluster.verification.constraints," +
          "oracle.cluster.verification.constraints.parser");
      
    // Installs NullSecurityManager only when no security manager is set yet.
    if (System.getSecurityManager() == null)
    {
        System.setSecurityManager(new NullSecurityManager());
    }

    // Tracing is enabled at level 5 for the two constraint packages through system properties, set
    // before Trace.configure runs.
    System.setProperty("TRACING.ENABLED", "true");
    System.setProperty("TRACING.LEVEL", "5");
    System.setProperty("TRACING.PACKAGE", tracePackages);
    // The trace directory falls back from the trace location to the CV home and then to ./; the
    // file name is appended without a separator, so the directory text must end with one, e.g. ./
    // gives ./trace.log.
    String logDir = VerificationUtil.getTraceLoc() ;
    if(logDir == null)
    {
      logDir = VerificationUtil.getCVHome() ;
    }

    if(logDir == null)
    {
      logDir = "./" ;
    }

    Trace.out( "logDir = " + logDir ) ;
    Trace.out( "log file = " + logDir + "trace.log" ) ;
    Trace.configure(true, true, true, true, logDir + "trace.log", true);

    // The node list and CVU variables read the local node, which the program's start sets (as
    // CluvfyDriver does).
    try
    {
      // A failed host lookup prints the stack trace and ends the driver before any parsing.
      VerificationUtil.setLocalHostName(VerificationUtil.getLocalHost());
    }
    catch (java.net.UnknownHostException uhe)
    {
      uhe.printStackTrace();
      return;
    }
    
    ParamManager paramMgr = null;

    try
    {
      // A bad command line is printed, and the driver continues with a null ParamManager.
      paramMgr = ParamManager.getInstance(OperationMode.api, args);
    }
    catch (InvalidCommandlineException e)
    {
      e.printStackTrace();
    }

    String[] nodelist = null;
    try
    {
      // A node list failure is only printed; parse fetches the list again on its own.
      nodelist = VerificationUtil.getNodelist();
    }
    catch (NodelistNotFoundException e)
    {
      e.printStackTrace();
    }

    // Traces the CLASSPATH system property and the CLASSPATH environment variable; neither affects
    // parsing.
    String classpath = System.getProperty("CLASSPATH");
    Trace.out("System property CLASSPATH: " + classpath);
    String cp = System.getenv("CLASSPATH"); 
    Trace.out("Env CLASSPATH: " + cp);
    
    XmlParser parser;
    try
    {
      // The no-argument parse uses PREREQ_CRS_INST, the same type that picks the file here; an
      // XmlFilePathException from the path lookup is printed, and nothing is parsed.
      parser = new XmlParser(new File(VerificationUtil.getPreReqXmlPath(VerificationType.PREREQ_CRS_INST)));
      try
      {
        parser.parse();
      }
      catch (XmlParserException e)
      {
        e.printStackTrace();
      }
    }
    catch (XmlFilePathException e)
    {
        e.printStackTrace();
    }

  }
}
