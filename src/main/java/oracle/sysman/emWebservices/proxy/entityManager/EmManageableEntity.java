package oracle.sysman.emWebservices.proxy.entityManager;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for emManageableEntity complex type.
 * 
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * <complexType name = "emManageableEntity">
 *   <complexContent>
 *     <restriction base = "{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name = "entityIdentifier" type = "{oracle.sysman.emSDK.webservices.common.entity}emManageableEntityIdentifier"/>
 *         <element name = "association" type = "{oracle.sysman.emSDK.webservices.common.entity}emAssociationInstance" maxOccurs = "unbounded" minOccurs = "0"/>
 *         <element name = "group" type = "{oracle.sysman.emSDK.webservices.common.entity}emManageableEntityIdentifier" maxOccurs = "unbounded" minOccurs = "0"/>
 *         <element name = "discoveredName" type = "{http://www.w3.org/2001/XMLSchema}string" minOccurs = "0"/>
 *         <element name = "displayName" type = "{http://www.w3.org/2001/XMLSchema}string" minOccurs = "0"/>
 *         <element name = "hostName" type = "{http://www.w3.org/2001/XMLSchema}string" minOccurs = "0"/>
 *         <element name = "slaveAgentUrl" type = "{http://www.w3.org/2001/XMLSchema}string" maxOccurs = "unbounded" minOccurs = "0"/>
 *         <element name = "entityProperty" type = "{oracle.sysman.emSDK.webservices.common}nameValuePair" maxOccurs = "unbounded" minOccurs = "0"/>
 *         <element name = "timezone" type = "{http://www.w3.org/2001/XMLSchema}string" minOccurs = "0"/>
 *         <element name = "credential" type = "{oracle.sysman.emSDK.webservices.common.sec}emMonitoringCredential" maxOccurs = "unbounded" minOccurs = "0"/>
 *         <element name = "categoryProperty" type = "{http://www.w3.org/2001/XMLSchema}string" maxOccurs = "unbounded" minOccurs = "0"/>
 *         <element name = "agentName" type = "{http://www.w3.org/2001/XMLSchema}string" minOccurs = "0"/>
 *         <element name = "agentHost" type = "{http://www.w3.org/2001/XMLSchema}string" minOccurs = "0"/>
 *         <element name = "agentUrl" type = "{http://www.w3.org/2001/XMLSchema}string" minOccurs = "0"/>
 *         <element name = "uniqueId" type = "{http://www.w3.org/2001/XMLSchema}string" minOccurs = "0"/>
 *         <element name = "orgId" type = "{http://www.w3.org/2001/XMLSchema}int" default = "0" minOccurs = "0"/>
 *         <element name = "oracleHome" type = "{http://www.w3.org/2001/XMLSchema}string" minOccurs = "0"/>
 *         <element name = "oracleConfigHome" type = "{http://www.w3.org/2001/XMLSchema}string" minOccurs = "0"/>
 *         <element name = "ccrTargetGuid" type = "{http://www.w3.org/2001/XMLSchema}string" minOccurs = "0"/>
 *         <element name = "parentAgentHome" type = "{http://www.w3.org/2001/XMLSchema}string" minOccurs = "0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "emManageableEntity", namespace = "oracle.sysman.emSDK.webservices.common.entity", propOrder =
{ "entityIdentifier", "association", "group", "discoveredName", "displayName", "hostName", "slaveAgentUrl",
    "entityProperty", "timezone", "credential", "categoryProperty", "agentName", "agentHost", "agentUrl", "uniqueId",
    "orgId", "oracleHome", "oracleConfigHome", "ccrTargetGuid", "parentAgentHome" })
public class EmManageableEntity
{

  // The only required element; every other field may be left unset and is then omitted from the
  // XML.
  @XmlElement(required = true)
  protected EmManageableEntityIdentifier entityIdentifier;
  // The list fields stay null until their getter runs; the getters never return null.
  protected List<EmAssociationInstance> association;
  protected List<EmManageableEntityIdentifier> group;
  protected String discoveredName;
  protected String displayName;
  protected String hostName;
  protected List<String> slaveAgentUrl;
  protected List<NameValuePair> entityProperty;
  protected String timezone;
  // Credentials are carried in plain name/value attributes of each entry; treat instances holding
  // them with the same care as the values themselves.
  protected List<EmMonitoringCredential> credential;
  protected List<String> categoryProperty;
  protected String agentName;
  protected String agentHost;
  protected String agentUrl;
  protected String uniqueId;
  // With no orgId element present the field keeps the Java default of 0, matching the schema
  // default, so 0 and absent cannot be told apart.
  @XmlElement(defaultValue = "0")
  protected int orgId;
  protected String oracleHome;
  protected String oracleConfigHome;
  protected String ccrTargetGuid;
  // propOrder lists every field; adding a field without adding it there makes JAXB reject the
  // class.
  protected String parentAgentHome;

  /**
   * Gets the value of the entityIdentifier property.
   * 
   * @return possible object is {@link EmManageableEntityIdentifier }
   * 
   */
  public EmManageableEntityIdentifier getEntityIdentifier()
  {
    return entityIdentifier;
  }

  /**
   * Sets the value of the entityIdentifier property.
   * 
   * @param value
   *          allowed object is {@link EmManageableEntityIdentifier }
   * 
   */
  public void setEntityIdentifier(EmManageableEntityIdentifier value)
  {
    this.entityIdentifier = value;
  }

  /**
   * Gets the value of the association property.
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the association property.
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getAssociation().add(newItem);
   * </pre>
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link EmAssociationInstance }
   * 
   */
  public List<EmAssociationInstance> getAssociation()
  {
    // Same lazy pattern as the other list getters: null becomes a new empty ArrayList stored in
    // the field.
    if (association == null)
    {
      association = new ArrayList<EmAssociationInstance>();
    }
    return this.association;
  }

  /**
   * Gets the value of the group property.
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the group property.
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getGroup().add(newItem);
   * </pre>
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link EmManageableEntityIdentifier }
   * 
   */
  public List<EmManageableEntityIdentifier> getGroup()
  {
    if (group == null)
    {
      group = new ArrayList<EmManageableEntityIdentifier>();
    }
    return this.group;
  }

  /**
   * Gets the value of the discoveredName property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getDiscoveredName()
  {
    return discoveredName;
  }

  /**
   * Sets the value of the discoveredName property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setDiscoveredName(String value)
  {
    this.discoveredName = value;
  }

  /**
   * Gets the value of the displayName property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getDisplayName()
  {
    return displayName;
  }

  /**
   * Sets the value of the displayName property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setDisplayName(String value)
  {
    this.displayName = value;
  }

  /**
   * Gets the value of the hostName property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getHostName()
  {
    return hostName;
  }

  /**
   * Sets the value of the hostName property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setHostName(String value)
  {
    this.hostName = value;
  }

  /**
   * Gets the value of the slaveAgentUrl property.
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the slaveAgentUrl property.
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getSlaveAgentUrl().add(newItem);
   * </pre>
   * <p>
   * Objects of the following type(s) are allowed in the list {@link String }
   * 
   */
  public List<String> getSlaveAgentUrl()
  {
    if (slaveAgentUrl == null)
    {
      slaveAgentUrl = new ArrayList<String>();
    }
    return this.slaveAgentUrl;
  }

  /**
   * Gets the value of the entityProperty property.
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the entityProperty property.
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getEntityProperty().add(newItem);
   * </pre>
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link NameValuePair }
   * 
   */
  public List<NameValuePair> getEntityProperty()
  {
    if (entityProperty == null)
    {
      entityProperty = new ArrayList<NameValuePair>();
    }
    return this.entityProperty;
  }

  /**
   * Gets the value of the timezone property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getTimezone()
  {
    return timezone;
  }

  /**
   * Sets the value of the timezone property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setTimezone(String value)
  {
    this.timezone = value;
  }

  /**
   * Gets the value of the credential property.
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the credential property.
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getCredential().add(newItem);
   * </pre>
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link EmMonitoringCredential }
   * 
   */
  public List<EmMonitoringCredential> getCredential()
  {
    // Entries added here are marshalled in list order after timezone and before categoryProperty,
    // following propOrder.
    if (credential == null)
    {
      credential = new ArrayList<EmMonitoringCredential>();
    }
    return this.credential;
  }

  /**
   * Gets the value of the categoryProperty property.
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the categoryProperty property.
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getCategoryProperty().add(newItem);
   * </pre>
   * <p>
   * Objects of the following type(s) are allowed in the list {@link String }
   * 
   */
  public List<String> getCategoryProperty()
  {
    if (categoryProperty == null)
    {
      categoryProperty = new ArrayList<String>();
    }
    return this.categoryProperty;
  }

  /**
   * Gets the value of the agentName property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getAgentName()
  {
    return agentName;
  }

  /**
   * Sets the value of the agentName property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setAgentName(String value)
  {
    this.agentName = value;
  }

  /**
   * Gets the value of the agentHost property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getAgentHost()
  {
    return agentHost;
  }

  /**
   * Sets the value of the agentHost property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setAgentHost(String value)
  {
    this.agentHost = value;
  }

  /**
   * Gets the value of the agentUrl property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getAgentUrl()
  {
    return agentUrl;
  }

  /**
   * Sets the value of the agentUrl property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setAgentUrl(String value)
  {
    this.agentUrl = value;
  }

  /**
   * Gets the value of the uniqueId property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getUniqueId()
  {
    return uniqueId;
  }

  /**
   * Sets the value of the uniqueId property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setUniqueId(String value)
  {
    this.uniqueId = value;
  }

  /**
   * Gets the value of the orgId property.
   * 
   */
  public int getOrgId()
  {
    // Returns 0 both when no orgId was sent and when 0 was sent explicitly.
    return orgId;
  }

  /**
   * Sets the value of the orgId property.
   * 
   */
  public void setOrgId(int value)
  {
    this.orgId = value;
  }

  /**
   * Gets the value of the oracleHome property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getOracleHome()
  {
    return oracleHome;
  }

  /**
   * Sets the value of the oracleHome property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setOracleHome(String value)
  {
    this.oracleHome = value;
  }

  /**
   * Gets the value of the oracleConfigHome property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getOracleConfigHome()
  {
    return oracleConfigHome;
  }

  /**
   * Sets the value of the oracleConfigHome property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setOracleConfigHome(String value)
  {
    this.oracleConfigHome = value;
  }

  /**
   * Gets the value of the ccrTargetGuid property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getCcrTargetGuid()
  {
    return ccrTargetGuid;
  }

  /**
   * Sets the value of the ccrTargetGuid property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setCcrTargetGuid(String value)
  {
    this.ccrTargetGuid = value;
  }

  /**
   * Gets the value of the parentAgentHome property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getParentAgentHome()
  {
    return parentAgentHome;
  }

  /**
   * Sets the value of the parentAgentHome property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setParentAgentHome(String value)
  {
    this.parentAgentHome = value;
  }

}
