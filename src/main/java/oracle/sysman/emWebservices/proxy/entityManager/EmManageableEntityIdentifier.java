package oracle.sysman.emWebservices.proxy.entityManager;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for emManageableEntityIdentifier complex type.
 * 
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * <complexType name = "emManageableEntityIdentifier">
 *   <complexContent>
 *     <restriction base = "{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name = "entityName" type = "{http://www.w3.org/2001/XMLSchema}string"/>
 *         <element name = "entityType" type = "{http://www.w3.org/2001/XMLSchema}string"/>
 *         <element name = "componentName" type = "{http://www.w3.org/2001/XMLSchema}string" minOccurs = "0"/>
 *         <element name = "componentType" type = "{http://www.w3.org/2001/XMLSchema}string" minOccurs = "0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "emManageableEntityIdentifier", namespace = "oracle.sysman.emSDK.webservices.common.entity", propOrder =
{ "entityName", "entityType", "componentName", "componentType" })
public class EmManageableEntityIdentifier
{

  // Name and type are required; component fields are optional and are omitted when null.
  @XmlElement(required = true)
  protected String entityName;
  @XmlElement(required = true)
  protected String entityType;
  // Left null when absent from the XML; callers must check before use.
  protected String componentName;
  protected String componentType;

  /**
   * Gets the value of the entityName property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getEntityName()
  {
    return entityName;
  }

  /**
   * Sets the value of the entityName property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setEntityName(String value)
  {
    this.entityName = value;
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
   * Gets the value of the componentName property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getComponentName()
  {
    return componentName;
  }

  /**
   * Sets the value of the componentName property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setComponentName(String value)
  {
    this.componentName = value;
  }

  /**
   * Gets the value of the componentType property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getComponentType()
  {
    return componentType;
  }

  /**
   * Sets the value of the componentType property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setComponentType(String value)
  {
    this.componentType = value;
  }

}
