package oracle.sysman.emWebservices.proxy.entityManager;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for emMonitoringCredential complex type.
 * 
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * <complexType name = "emMonitoringCredential">
 *   <complexContent>
 *     <restriction base = "{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name = "credentialSet" type = "{http://www.w3.org/2001/XMLSchema}string"/>
 *         <element name = "entityType" type = "{http://www.w3.org/2001/XMLSchema}string"/>
 *         <element name = "credentialType" type = "{http://www.w3.org/2001/XMLSchema}string"/>
 *         <element name = "attribute" type = "{oracle.sysman.emSDK.webservices.common}nameValuePair" maxOccurs = "unbounded" minOccurs = "0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "emMonitoringCredential", namespace = "oracle.sysman.emSDK.webservices.common.sec", propOrder =
{ "credentialSet", "entityType", "credentialType", "attribute" })
public class EmMonitoringCredential
{

  // All three string fields are required by the schema, yet the setters accept null.
  @XmlElement(required = true)
  protected String credentialSet;
  @XmlElement(required = true)
  protected String entityType;
  @XmlElement(required = true)
  protected String credentialType;
  // Optional repeatable attributes; null until first read through getAttribute.
  protected List<NameValuePair> attribute;

  /**
   * Gets the value of the credentialSet property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getCredentialSet()
  {
    return credentialSet;
  }

  /**
   * Sets the value of the credentialSet property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setCredentialSet(String value)
  {
    this.credentialSet = value;
  }

  /**
   * Gets the value of the entityType property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getEntityType()
  {
    return entityType;
  }

  /**
   * Sets the value of the entityType property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setEntityType(String value)
  {
    this.entityType = value;
  }

  /**
   * Gets the value of the credentialType property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getCredentialType()
  {
    return credentialType;
  }

  /**
   * Sets the value of the credentialType property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setCredentialType(String value)
  {
    this.credentialType = value;
  }

  /**
   * Gets the value of the attribute property.
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the attribute property.
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getAttribute().add(newItem);
   * </pre>
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link NameValuePair }
   * 
   */
  public List<NameValuePair> getAttribute()
  {
    // Lazily created so callers can add attributes without a null check.
    if (attribute == null)
    {
      attribute = new ArrayList<NameValuePair>();
    }
    return this.attribute;
  }

}
