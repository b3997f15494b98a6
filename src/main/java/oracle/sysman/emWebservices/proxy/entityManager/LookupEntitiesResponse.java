package oracle.sysman.emWebservices.proxy.entityManager;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for lookupEntitiesResponse complex type.
 * 
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * <complexType name = "lookupEntitiesResponse">
 *   <complexContent>
 *     <restriction base = "{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name = "lookupEntitiesResult" type = "{oracle.sysman.emSDK.webservices.common.entity}entityResult" maxOccurs = "unbounded"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "lookupEntitiesResponse", propOrder =
{ "lookupEntitiesResult" })
public class LookupEntitiesResponse
{

  // Required and repeatable; an empty list after unmarshalling means no result elements arrived.
  @XmlElement(required = true)
  protected List<EntityResult> lookupEntitiesResult;

  /**
   * Gets the value of the lookupEntitiesResult property.
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the lookupEntitiesResult property.
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getLookupEntitiesResult().add(newItem);
   * </pre>
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link EntityResult }
   * 
   */
  public List<EntityResult> getLookupEntitiesResult()
  {
    // Lazily created; later calls see entries added through earlier ones.
    if (lookupEntitiesResult == null)
    {
      lookupEntitiesResult = new ArrayList<EntityResult>();
    }
    return this.lookupEntitiesResult;
  }

}
