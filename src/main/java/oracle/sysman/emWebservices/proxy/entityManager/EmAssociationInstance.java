package oracle.sysman.emWebservices.proxy.entityManager;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for emAssociationInstance complex type.
 * 
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * <complexType name = "emAssociationInstance">
 *   <complexContent>
 *     <restriction base = "{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name = "associationType" type = "{http://www.w3.org/2001/XMLSchema}string"/>
 *         <element name = "source" type = "{oracle.sysman.emSDK.webservices.common.entity}emManageableEntityIdentifier"/>
 *         <element name = "destination" type = "{oracle.sysman.emSDK.webservices.common.entity}emManageableEntityIdentifier"/>
 *         <element name = "property" type = "{oracle.sysman.emSDK.webservices.common}nameValuePair" maxOccurs = "unbounded" minOccurs = "0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "emAssociationInstance", namespace = "oracle.sysman.emSDK.webservices.common.entity", propOrder =
{ "associationType", "source", "destination", "property" })
public class EmAssociationInstance
{

  // Required by the schema; a null value is still accepted by the setter and only fails schema
  // validation, if enabled.
  @XmlElement(required = true)
  protected String associationType;
  @XmlElement(required = true)
  protected EmManageableEntityIdentifier source;
  // Source and destination use the identifier type, so both need name and type set to be valid.
  @XmlElement(required = true)
  protected EmManageableEntityIdentifier destination;
  // Optional and repeatable; stays null until getProperty is called or JAXB unmarshals an entry.
  protected List<NameValuePair> property;

  /**
   * Gets the value of the associationType property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getAssociationType()
  {
    return associationType;
  }

  /**
   * Sets the value of the associationType property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setAssociationType(String value)
  {
    this.associationType = value;
  }

  /**
   * Gets the value of the source property.
   * 
   * @return possible object is {@link EmManageableEntityIdentifier }
   * 
   */
  public EmManageableEntityIdentifier getSource()
  {
    return source;
  }

  /**
   * Sets the value of the source property.
   * 
   * @param value
   *          allowed object is {@link EmManageableEntityIdentifier }
   * 
   */
  public void setSource(EmManageableEntityIdentifier value)
  {
    this.source = value;
  }

  /**
   * Gets the value of the destination property.
   * 
   * @return possible object is {@link EmManageableEntityIdentifier }
   * 
   */
  public EmManageableEntityIdentifier getDestination()
  {
    return destination;
  }

  /**
   * Sets the value of the destination property.
   * 
   * @param value
   *          allowed object is {@link EmManageableEntityIdentifier }
   * 
   */
  public void setDestination(EmManageableEntityIdentifier value)
  {
    this.destination = value;
  }

  /**
   * Gets the value of the property property.
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the property property.
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getProperty().add(newItem);
   * </pre>
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link NameValuePair }
   * 
   */
  public List<NameValuePair> getProperty()
  {
    // Returns a shared live list; adding to it changes what is marshalled.
    if (property == null)
    {
      property = new ArrayList<NameValuePair>();
    }
    return this.property;
  }

}
