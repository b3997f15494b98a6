/*
 * Builds a GPnPProfile from GPnP profile XML taken from one of three sources: the peer profile
 * file under the CRS home, the output of "gpnptool get" run on a named node, or a caller-supplied
 * string or reader. Every entry point ends in the private parse(InputSource), which configures a
 * DOM parser, reads the four root attributes and then runs one sub-parser per section in a fixed
 * order. The network sub-parser nests: host networks and their networks are handled inside each
 * Network-Profile. Checked parse and I/O failures are wrapped in XmlParserException. The last
 * profile built stays in m_gpnpProfile for getGPnPProfile.
 */
package oracle.cluster.verification.gpnp;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.cluster.verification.constraints.XmlParserException;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalHandler;
import oracle.ops.verification.framework.util.VerificationUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class GPnPXmlParser {
  private static final String FILE_SEPARATOR = VerificationConstants.FSEP;
  /**
   * parseAtNode prefixes this with the CRS home bin directory and adds " -o-" after it.
   */
  private static final String GPNPTOOL_GET = "gpnptool get";
  /**
   * When this marker appears anywhere in the text, the text is treated as a tool error and is not
   * parsed.
   */
  private static final String GPNP_NO_DAEMON = "CLSGPNP_NO_DAEMON";
  /**
   * Finds where the XML declaration starts, so any tool text before it can be cut off and used as
   * the error message.
   */
  private static final String XML_DOC_START = "<?xml";

  /**
   * Appended directly to the CRS home, so the home must not end with a separator.
   */
  private static final String PATH_TO_PROFILE = "/gpnp/profiles/peer/profile.xml";

  /**
   * Every section element carries its id under this same attribute name.
   */
  public final static String ATTRIBUTE_ID = "id";
  // element and attribute names
  public static final String XML_PROFILE_SEQUENCE = "ProfileSequence";
  public static final String XML_CLUSTER_NAME = "ClusterName";
  public static final String XML_CLUSTER_UID = "ClusterUId";
  public static final String XML_PA_LOCATION = "PALocation";
  public static final String XML_NETWORK_PROFILE = "Network-Profile";
  public static final String XML_HAIP = "HAIP";
  public static final String XML_MULTICAST_ADDRESS = "MulticastAddress";
  public static final String XML_BOOT_MODE = "BootMode";
  public static final String XML_SUBNET = "Subnet";
  public static final String XML_HOST_NETWORK = "HostNetwork";
  public static final String XML_HOST_NAME = "HostName";
  public static final String XML_NETWORK = "Network";
  public static final String XML_IP = "IP";
  public static final String XML_USE = "Use";
  public static final String XML_NAME_TMPL = "NameTmpl";
  public static final String XML_AUTO_IP = "AutoIP";
  public static final String XML_ADAPTER = "Adapter";
  public static final String XML_BIG_CLUSTER = "BC-BigCluster";
  public static final String XML_DISCOVERY_VIP = "DiscoveryVIP";
  public static final String XML_ASM_PROFILE = "ASM-Profile";
  public static final String XML_DISCOVERY_STRING = "DiscoveryString";
  public static final String XML_SP_FILE = "SPFile";
  public static final String XML_MODE = "Mode";
  public static final String XML_CSS_PROFILE = "CSS-Profile";
  public static final String XML_LEASE_DURATION = "LeaseDuration";
  public static final String XML_OCR_PROFILE = "OCR-Profile";
  public static final String XML_OCR_ID = "OCRId";
  // attribute values
  public static final String NETWORK_AUTOIP_NONE = "none";
  public static final String NETWORK_AUTOIP_DHCP = "dhcp";
  public static final String NETWORK_AUTOIP_ZEROCONF = "zeroconf";

  /**
   * The fields below are overwritten on each parse call, so they always hold the state of the most
   * recent parse.
   */
  private File               m_profileGPnPFile = null;
  private DocumentBuilderFactory m_xmlFactory = null;
  private DocumentBuilder    m_xmlParser = null;
  private Document           m_xmlDocument = null;
  private Element            m_rootElement = null;
  private GPnPProfile        m_gpnpProfile = null;

  /**
   * Message "5301" is the error raised when no CRS home is set.
   */
  private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");

  /**
   * Parses the local peer profile. It fails with the "5301" message before touching the file
   * system if the CRS home is empty.
   */
  public GPnPProfile parse() throws XmlParserException {
    FileReader                 reader = null;

    String crsHome = VerificationUtil.getCRSHome();
    if (!VerificationUtil.isStringGood(crsHome)) {
      String msg = s_msgBundle.getMessage("5301", true);
      throw new XmlParserException(msg);
    }
    // For example, a CRS home of /u01/grid gives /u01/grid/gpnp/profiles/peer/profile.xml.
    m_profileGPnPFile = new File(crsHome + PATH_TO_PROFILE);

    try {
      reader = new FileReader(m_profileGPnPFile);

      // The reader is closed in the finally block, on success or failure.
      return parse(reader);
    } catch (IOException ioe) {
      // A missing or unreadable file raises FileNotFoundException, which is an IOException and is
      // wrapped here.
      throw new XmlParserException(ioe.getMessage(), ioe);
    } finally {
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException ioe) {
          // A failure to close is only traced, so it cannot replace the parse result or an
          // exception already in flight.
          Trace.out("Could not close profile reader: " + ioe.getMessage());
        }
      }
    }
  }

  /**
   * A null reader yields null rather than an exception. The caller keeps ownership of the reader
   * and must close it.
   */
  public GPnPProfile parse(FileReader reader) throws XmlParserException {
    InputSource                input = null;

    if (reader == null) {
      return null;
    }

    input = new InputSource(reader);

    return parse(input);
  }

  /**
   * Runs gpnptool on the given node and parses the profile it prints. Command failure, a no-daemon
   * report and bad XML each raise XmlParserException.
   */
  public GPnPProfile parseAtNode(String node) throws XmlParserException {
    VerificationCommand gpnpCmd = null;
    Result      result = null;
    String      nodeResult = null;
    String gpnpToolCommand = null;
    // With a single node, the result loop below runs exactly once.
    String[] nodeList = {node};
    ResultSet m_resultSet = new ResultSet();
    String xmlDoc = null;
    InputSource                input = null;
    // get the crs home
    String crsHome = VerificationUtil.getCRSHome();
    if (!VerificationUtil.isStringGood(crsHome)) {
      String msg = s_msgBundle.getMessage("5301", true);
      throw new XmlParserException(msg);
    }
    // For example, with home /u01/grid and a "/" separator, this builds "/u01/grid/bin/gpnptool
    // get -o-".
    gpnpToolCommand = crsHome +
                      FILE_SEPARATOR +
                      "bin" +
                      FILE_SEPARATOR +
                      GPNPTOOL_GET +
                      " -o-" ;


    VerificationCommand[] gpnpCmdArray =
      new VerificationCommand[1];

    // The tool command line goes to VerificationCommand as the argument after "-rungencmd", with
    // no extra environment.
    String[] arg = {"-rungencmd",gpnpToolCommand};
    String[] env = null;
    gpnpCmdArray[0] = new VerificationCommand(node,arg,env);
    Trace.out("gpnp command: " + gpnpToolCommand);
    (new GlobalHandler()).submit((Command[])gpnpCmdArray, 0, m_resultSet);
    for (int nodeIndex=0; nodeIndex<nodeList.length;nodeIndex++){
      gpnpCmd = (VerificationCommand)(gpnpCmdArray[nodeIndex]);
      result = gpnpCmd.getResult();
      nodeResult  = gpnpCmd.getNode();
      // Any status other than 1 counts as failure, and the command's error message becomes the
      // exception text.
      if ( result.getStatus() != 1) {
            String errMsg = result.getErrMessage();
            Trace.out(errMsg);
            throw new XmlParserException(errMsg);
      } else {
            String output = gpnpCmd.getOutput();
            // remove leading and trailing whitespace
            output = output.trim();

            // remove the string "Success." from the output if present
            output = output.replaceAll("Success.","");

            // Holds the cleaned output of the last node in the loop, which is the only node here.
            xmlDoc = output;
      }
    }
    Trace.out("xmlDoc[" + xmlDoc + "]");

    // find where the xml doc starts
    int startIndex = 0;
    String errorMsg = null;
    // check to see if CLSGPNP_NO_DAEMON was returned
    startIndex = xmlDoc.indexOf(GPNP_NO_DAEMON);
    // When the tool reports no daemon, the text before the XML declaration is raised as the error.
    // If no declaration follows, or it starts the text, the whole output is raised.
    if (startIndex > -1) {
      startIndex = xmlDoc.indexOf(XML_DOC_START);
      // For example, if "<?xml" starts at index 20, the message is substring(0, 19). If the
      // declaration is missing (-1) or at index 0, the whole output is used.
      errorMsg = (startIndex > 0) ? xmlDoc.substring(0,startIndex-1) : xmlDoc;
      throw new XmlParserException(errorMsg);
    }

    // Text without the marker is passed to the parser unchanged; anything before the declaration
    // is left for the XML parser to reject.
    StringReader sr = new StringReader(xmlDoc);

    input = new InputSource(sr);

    return parse(input);
  }

  /**
   * Applies the same no-daemon check as parseAtNode to text the caller supplies. A null xmlDoc
   * fails at indexOf with a NullPointerException.
   */
  public GPnPProfile parse(String xmlDoc) throws XmlParserException {
    InputSource                input = null;

    // find where the xml doc starts
    int startIndex = 0;
    String errorMsg = null;
    // check to see if CLSGPNP_NO_DAEMON was returned
    startIndex = xmlDoc.indexOf(GPNP_NO_DAEMON);
    if (startIndex > -1) {
      startIndex = xmlDoc.indexOf(XML_DOC_START);
      errorMsg = (startIndex > 0) ? xmlDoc.substring(0,startIndex-1) : xmlDoc;
      throw new XmlParserException(errorMsg);
    }

    StringReader sr = new StringReader(xmlDoc);

    input = new InputSource(sr);

    return parse(input);
  }

  /**
   * Core parse shared by every entry point. It builds a fresh factory and builder on each call,
   * parses into a DOM and fills a new GPnPProfile section by section.
   */
  private GPnPProfile parse(InputSource input) throws XmlParserException {
    try {
      m_xmlFactory = DocumentBuilderFactory.newInstance();
      // keep external entities and DTDs out of the parsed profile
      try {
        m_xmlFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        m_xmlFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        m_xmlFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      } catch (ParserConfigurationException pce) {
        Trace.out("XML parser feature not supported: " + pce.getMessage());
      }
      m_xmlFactory.setExpandEntityReferences(false);
      m_xmlParser = m_xmlFactory.newDocumentBuilder();
      // Errors and fatal errors are rethrown, so any invalid or malformed input aborts with a
      // SAXException. Warnings are only traced.
      ErrorHandler handler = new ErrorHandler() {
        public void error(SAXParseException arg0) throws SAXException { 
          throw arg0;
        }

        public void fatalError(SAXParseException arg0) throws SAXException {
          throw arg0;
        }

        public void warning(SAXParseException arg0) throws SAXException {
          Trace.out("Igonred warning while parsing: " + arg0);
        }
      };
      m_xmlParser.setErrorHandler(handler);
      m_xmlDocument = null;
      m_xmlDocument = m_xmlParser.parse(input);

      m_rootElement = m_xmlDocument.getDocumentElement();
      String    profileSequence;
      String    clusterName;
      String    clusterUid;
      String    paLocation;
      // Under the DOM standard, getAttribute returns an empty string, not null, for a missing
      // attribute, so absent root values become "".
      profileSequence = m_rootElement.getAttribute(XML_PROFILE_SEQUENCE);
      clusterName = m_rootElement.getAttribute(XML_CLUSTER_NAME);
      clusterUid = m_rootElement.getAttribute(XML_CLUSTER_UID);
      paLocation = m_rootElement.getAttribute(XML_PA_LOCATION);
      m_gpnpProfile = new GPnPProfile(profileSequence, clusterUid, clusterName, paLocation);

      // parse network profile, if present
      parseNetworkProfile(m_gpnpProfile, m_rootElement);

      // parse big cluster profile, if present
      parseBigClusterProfile(m_gpnpProfile, m_rootElement);

      // parse ASM profile, if present
      parseASMProfile(m_gpnpProfile, m_rootElement);

      // parse CSS profile, if present
      parseCSSProfile(m_gpnpProfile, m_rootElement);

      // parse OCR profile, if present
      parseOCRProfile(m_gpnpProfile, m_rootElement);

    } catch (ParserConfigurationException pce) {
      // Each checked failure is wrapped with its message and cause. Unchecked exceptions, such as
      // NumberFormatException from the CSS section, pass through unwrapped.
      throw new XmlParserException(pce.getMessage(), pce);
    } catch (IOException ioe) {
      throw new XmlParserException(ioe.getMessage(), ioe);
    } catch (SAXException se) {
      throw new XmlParserException(se.getMessage(), se);
    }

    // This is the same object stored for getGPnPProfile.
    return m_gpnpProfile;
  }

  public GPnPProfile getGPnPProfile() {
    return m_gpnpProfile;
  }

  /**
   * getElementsByTagName matches every descendant in document order, not only direct children.
   * Each Network-Profile creates a new network profile that replaces the previous one, so only the
   * last one stays in the profile.
   */
  private void parseNetworkProfile(GPnPProfile profile, Element gpnpElement) throws XmlParserException {
    Element                    networkProfile = null;
    NodeList                   networkProfiles = null;

    networkProfiles = gpnpElement.getElementsByTagName(XML_NETWORK_PROFILE);
    for (int np = 0; np < networkProfiles.getLength(); np++) {
      networkProfile = (Element)networkProfiles.item(np);
      profile.createNetworkProfile();
      // HAIP and HostNetwork lookups are scoped to this Network-Profile element and its
      // descendants.
      parseHAIP(profile.getNetworkProfile(), networkProfile);

      parseHostNetwork(profile.getNetworkProfile(), networkProfile);
    }
  }

  /**
   * Builds one GPnPHAIP per HAIP element under the given network profile. A HAIP with no multicast
   * address, or any address or subnet that cannot be resolved, fails the whole parse.
   */
  private void parseHAIP(GPnPNetworkProfile networkProfile, Element gpnpElement) throws XmlParserException {
    Element                    haip = null;
    NodeList                   haips;
    String addresses[] = null;
    String address = null;
    String                     id = null;
    String                     multicastAddress = null;
    String                     bootMode = null;
    String                     subnet = null;
    GPnPHAIP                   haipProfile = null;
    Vector<InetAddress> multicastAddresses = null;
    InetAddress                subnetHAIP = null;

    haips = gpnpElement.getElementsByTagName(XML_HAIP);
    for (int ha = 0; ha < haips.getLength(); ha++) {
      haip = (Element)haips.item(ha);
      id = haip.getAttribute(ATTRIBUTE_ID);
      multicastAddress = haip.getAttribute(XML_MULTICAST_ADDRESS);
      bootMode = haip.getAttribute(XML_BOOT_MODE);
      subnet = haip.getAttribute(XML_SUBNET);

      // the multicast attribute can contain multiple addresses separated by a blank
      if(!VerificationUtil.isStringGood(multicastAddress)) {
          Trace.out("HAIP element multicastAddress:" + multicastAddress);
          throw new XmlParserException("HAIP element multicastAddress:" + multicastAddress);
      }
      // For example, two addresses separated by one blank split into an array of length 2, and
      // each entry is resolved in order.
      addresses = multicastAddress.split(" ");
      multicastAddresses = new Vector<InetAddress>();
      for (int i=0; i<addresses.length; i++) {
          address = addresses[i];
          try {
              // A literal IP is parsed without a lookup; a host name is resolved, and if that
              // fails the parse is aborted.
              multicastAddresses.add(InetAddress.getByName(address));
          } catch (UnknownHostException uhe) {
              Trace.out("HAIP element address:" + address);
              throw new XmlParserException("HAIP element address:" + address);
          }
      }

      try {
        // By the InetAddress rules, an empty Subnet attribute resolves to the loopback address
        // rather than failing.
        subnetHAIP = InetAddress.getByName(subnet);
      } catch (UnknownHostException uhe) {
        Trace.out("HAIP subnet element:" + uhe.getMessage());
        throw new XmlParserException(uhe.getMessage());
      }
      haipProfile = new GPnPHAIP(id, multicastAddresses, bootMode, subnetHAIP);
      // HAIP entries are added in document order.
      networkProfile.addHAIP(haipProfile);
    
    }
  }

  /**
   * Creates one GPnPHostNetwork per HostNetwork element, adds it to the network profile and then
   * fills in its Network children.
   */
  private void parseHostNetwork(GPnPNetworkProfile networkProfile, Element gpnpElement) throws XmlParserException {
    Element                    hostNetwork = null;
    NodeList                   hostNetworks = null;
    GPnPHostNetwork            hostNetworkElement = null;
    String                     id = null;
    String                     hostName = null;

    hostNetworks = gpnpElement.getElementsByTagName(XML_HOST_NETWORK);
    for (int hn = 0; hn < hostNetworks.getLength(); hn++) {
      hostNetwork = (Element)hostNetworks.item(hn);
      id = hostNetwork.getAttribute(ATTRIBUTE_ID);
      hostName = hostNetwork.getAttribute(XML_HOST_NAME);
      hostNetworkElement = new GPnPHostNetwork(id, hostName);
      networkProfile.addHostNetwork(hostNetworkElement);

      parseNetworks(hostNetworkElement, hostNetwork);
    }
  }

  /**
   * Builds a GPnPNetwork for each Network element under one host network. The tag name must match
   * exactly, so HostNetwork and Network-Profile elements are not picked up here.
   */
  private void parseNetworks(GPnPHostNetwork hostNetwork, Element gpnpElement) throws XmlParserException {
    Element                    network = null;
    NodeList                   networks = null;
    InetAddress                ipAddress = null;
    String                     id = null;
    String                     ip = null;
    String                     use = null;
    String                     nameTempl = null;
    String                     autoIp = null;
    String                     adapter = null;
    GPnPNetwork                gpnpNetwork = null;
    // Reset for each Network, so one whose AutoIP is empty or unknown gets null.
    GPnPNetwork.GPnPNetworkAutoIP  autoIpNetwork = null;

    networks = gpnpElement.getElementsByTagName(XML_NETWORK);
    for (int n = 0; n < networks.getLength(); n++) {
      network = (Element)networks.item(n);
      id = network.getAttribute(ATTRIBUTE_ID);
      ip = network.getAttribute(XML_IP);
      use = network.getAttribute(XML_USE);
      nameTempl = network.getAttribute(XML_NAME_TMPL);
      autoIp = network.getAttribute(XML_AUTO_IP);
      adapter = network.getAttribute(XML_ADAPTER);
      autoIpNetwork = null;

      try {
        // A Network IP that cannot be resolved aborts the whole parse. An empty IP resolves to the
        // loopback address.
        ipAddress = InetAddress.getByName(ip);
      } catch (UnknownHostException uhe) {
        Trace.out("Network IP element:" + uhe.getMessage());
        throw new XmlParserException(uhe.getMessage());
      }
      // For example, "dhcp" maps to DHCP, while "DHCP" matches none of the three and leaves the
      // AutoIP null.
      if (VerificationUtil.isStringGood(autoIp)) {
        if (autoIp.equals(NETWORK_AUTOIP_NONE)) {
          autoIpNetwork = GPnPNetwork.GPnPNetworkAutoIP.NONE;
        }
        if (autoIp.equals(NETWORK_AUTOIP_DHCP)) {
          autoIpNetwork = GPnPNetwork.GPnPNetworkAutoIP.DHCP;
        }
        if (autoIp.equals(NETWORK_AUTOIP_ZEROCONF)) {
          autoIpNetwork = GPnPNetwork.GPnPNetworkAutoIP.ZEROCONF;
        }
      }

      gpnpNetwork = new GPnPNetwork(id, ipAddress, use, nameTempl, autoIpNetwork, adapter);
      hostNetwork.addNetwork(gpnpNetwork);
    }
  }

  /**
   * Each BC-BigCluster element replaces the previous big cluster profile, so only the last one is
   * kept. Missing attributes become empty strings.
   */
  private void parseBigClusterProfile(GPnPProfile profile, Element gpnpElement) {
    Element                    bigCluster = null;
    NodeList                   bigClusterProfiles = null;
    String                     id = null;
    String                     discoveryVIP = null;

    bigClusterProfiles = gpnpElement.getElementsByTagName(XML_BIG_CLUSTER);
    for (int bc = 0; bc < bigClusterProfiles.getLength(); bc++) {
      bigCluster = (Element)bigClusterProfiles.item(bc);
      id = bigCluster.getAttribute(ATTRIBUTE_ID);
      discoveryVIP = bigCluster.getAttribute(XML_DISCOVERY_VIP);
      profile.createBigClusterProfile(id, discoveryVIP);
    }
  }

  /**
   * Reads the ASM attributes and leaves the mode text to createASMProfile, where unknown modes
   * become null. A later ASM-Profile replaces an earlier one.
   */
  private void parseASMProfile(GPnPProfile profile, Element gpnpElement) {
    Element                    asm = null;
    NodeList                   asmProfiles = null;
    String                     id = null;
    String                     discoveryString = null;
    String                     spFile = null;
    String                     mode = null;

    asmProfiles = gpnpElement.getElementsByTagName(XML_ASM_PROFILE);
    for (int ap = 0; ap < asmProfiles.getLength(); ap++) {
      asm = (Element)asmProfiles.item(ap);
      id = asm.getAttribute(ATTRIBUTE_ID);
      discoveryString = asm.getAttribute(XML_DISCOVERY_STRING);
      spFile = asm.getAttribute(XML_SP_FILE);
      mode = asm.getAttribute(XML_MODE);

      profile.createASMProfile(id, discoveryString, spFile, mode);
    }
  }

  /**
   * Builds the CSS profile, converting LeaseDuration with Integer.parseInt. Text that is not an
   * integer throws NumberFormatException, which the core parse does not wrap.
   */
  private void parseCSSProfile(GPnPProfile profile, Element gpnpElement) throws NumberFormatException {
    Element                    css = null;
    NodeList                   cssProfiles = null;
    String                     id = null;
    String                     discoveryString = null;
    long                       leaseDuration = 0;

    cssProfiles = gpnpElement.getElementsByTagName(XML_CSS_PROFILE);
    for (int cp = 0; cp < cssProfiles.getLength(); cp++) {
      css = (Element)cssProfiles.item(cp);
      id = css.getAttribute(ATTRIBUTE_ID);
      if (VerificationUtil.isStringGood(css.getAttribute(XML_LEASE_DURATION))) {
        // For example, "30" becomes 30, which is widened to a long.
        leaseDuration = Integer.parseInt(css.getAttribute(XML_LEASE_DURATION));
      }
      discoveryString = css.getAttribute(XML_DISCOVERY_STRING);
      css.getAttribute(XML_LEASE_DURATION);

      profile.createCSSProfile(id, discoveryString, leaseDuration);
    }
  }

  /**
   * Each OCR-Profile element replaces the previous one, so only the last one's id and OCRId are
   * kept.
   */
  private void parseOCRProfile(GPnPProfile profile, Element gpnpElement) {
    Element                    ocr = null;
    NodeList                   ocrProfiles = null;
    String                     id = null;
    String                     ocrId = null;

    ocrProfiles = gpnpElement.getElementsByTagName(XML_OCR_PROFILE);
    for (int op = 0; op < ocrProfiles.getLength(); op++) {
      ocr = (Element)ocrProfiles.item(op);
      id = ocr.getAttribute(ATTRIBUTE_ID);
      ocrId = ocr.getAttribute(XML_OCR_ID);

      profile.createOCRProfile(id, ocrId);
    }
  }
}
