package oracle.sysman.emWebservices.proxy.entityManager;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for deleteEntitiesRequest complex type.
 * 
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * <complexType name = "deleteEntitiesRequest">
 *   <complexContent>
 *     <restriction base = "{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name = "entity" type = "{oracle.sysman.emSDK.webservices.common.entity}emManageableEntityIdentifier" maxOccurs = "unbounded"/>
 *         <element name = "deleteMembers" type = "{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteEntitiesRequest", propOrder =
{ "entity", "deleteMembers" })
public class DeleteEntitiesRequest
{

  // Each identifier needs entityName and entityType to satisfy the schema; at least one entry is
  // expected.
  @XmlElement(required = true)
  protected List<EmManageableEntityIdentifier> entity;
  // Primitive boolean, so leaving it unset sends false, not an absent element.
  protected boolean deleteMembers;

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
   * {@link EmManageableEntityIdentifier }
   * 
   */
  public List<EmManageableEntityIdentifier> getEntity()
  {
    // Lazily created so reads after unmarshalling an empty request return an empty list, not null.
    if (entity == null)
    {
      entity = new ArrayList<EmManageableEntityIdentifier>();
    }
    return this.entity;
  }

  /**
   * Gets the value of the deleteMembers property.
   * 
   */
  public boolean isDeleteMembers()
  {
    return deleteMembers;
  }

  /**
   * Sets the value of the deleteMembers property.
   * 
   */
  public void setDeleteMembers(boolean value)
  {
    this.deleteMembers = value;
  }

}
