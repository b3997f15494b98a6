package oracle.sysman.emWebservices.proxy.entityManager;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for modifyEntitiesRequest complex type.
 * 
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * <complexType name = "modifyEntitiesRequest">
 *   <complexContent>
 *     <restriction base = "{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name = "entity" type = "{oracle.sysman.emSDK.webservices.common.entity}emManageableEntity" maxOccurs = "unbounded"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "modifyEntitiesRequest", propOrder =
{ "entity" })
public class ModifyEntitiesRequest
{

  // Carries full entities like a create request but without the pushPlugin flag.
  @XmlElement(required = true)
  protected List<EmManageableEntity> entity;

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
    // Created on demand; the returned list is the one marshalled.
    if (entity == null)
    {
      entity = new ArrayList<EmManageableEntity>();
    }
    return this.entity;
  }

}
