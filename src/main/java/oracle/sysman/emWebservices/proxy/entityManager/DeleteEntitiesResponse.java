package oracle.sysman.emWebservices.proxy.entityManager;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for deleteEntitiesResponse complex type.
 * 
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * <complexType name = "deleteEntitiesResponse">
 *   <complexContent>
 *     <restriction base = "{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name = "deleteEntitiesResult" type = "{oracle.sysman.emSDK.webservices.common.entity}entityResult" maxOccurs = "unbounded"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteEntitiesResponse", propOrder =
{ "deleteEntitiesResult" })
public class DeleteEntitiesResponse
{

  // One result per entry is returned, unlike createEntitiesResponse which carries a single result.
  @XmlElement(required = true)
  protected List<EntityResult> deleteEntitiesResult;

  /**
   * Gets the value of the deleteEntitiesResult property.
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the deleteEntitiesResult property.
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getDeleteEntitiesResult().add(newItem);
   * </pre>
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link EntityResult }
   * 
   */
  public List<EntityResult> getDeleteEntitiesResult()
  {
    // The list is created here on demand; JAXB fills the same field directly because access is by
    // field.
    if (deleteEntitiesResult == null)
    {
      deleteEntitiesResult = new ArrayList<EntityResult>();
    }
    return this.deleteEntitiesResult;
  }

}
