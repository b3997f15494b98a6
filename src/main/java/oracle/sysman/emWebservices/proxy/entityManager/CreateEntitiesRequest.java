package oracle.sysman.emWebservices.proxy.entityManager;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for createEntitiesRequest complex type.
 * 
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * <complexType name = "createEntitiesRequest">
 *   <complexContent>
 *     <restriction base = "{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name = "entity" type = "{oracle.sysman.emSDK.webservices.common.entity}emManageableEntity" maxOccurs = "unbounded"/>
 *         <element name = "pushPlugin" type = "{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createEntitiesRequest", propOrder =
{ "entity", "pushPlugin" })
public class CreateEntitiesRequest
{

  // The schema requires at least one entity; an empty list still marshals without complaint, so
  // callers must add one themselves.
  @XmlElement(required = true)
  protected List<EmManageableEntity> entity;
  // A primitive, so an unset flag is sent as false rather than omitted.
  protected boolean pushPlugin;

  /**
   * Gets the value of the entity property.
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the entity property.
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getEntity().add(newItem);
   * </pre>
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link EmManageableEntity }
   * 
   */
  public List<EmManageableEntity> getEntity()
  {
    // Created on first access so callers never see null; repeated calls return the same list
    // instance.
    if (entity == null)
    {
      entity = new ArrayList<EmManageableEntity>();
    }
    return this.entity;
  }

  /**
   * Gets the value of the pushPlugin property.
   * 
   */
  public boolean isPushPlugin()
  {
    return pushPlugin;
  }

  /**
   * Sets the value of the pushPlugin property.
   * 
   */
  public void setPushPlugin(boolean value)
  {
    this.pushPlugin = value;
  }

}
