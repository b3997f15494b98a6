package oracle.sysman.emWebservices.proxy.entityManager;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for createEntitiesResponse complex type.
 * 
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * <complexType name = "createEntitiesResponse">
 *   <complexContent>
 *     <restriction base = "{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name = "createEntitiesResult" type = "{oracle.sysman.emSDK.webservices.common.entity}entityResult"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createEntitiesResponse", propOrder =
{ "createEntitiesResult" })
public class CreateEntitiesResponse
{

  // Marked required, but nothing here stops a null result from being set or returned when the
  // element is absent.
  @XmlElement(required = true)
  protected EntityResult createEntitiesResult;

  /**
   * Gets the value of the createEntitiesResult property.
   * 
   * @return possible object is {@link EntityResult }
   * 
   */
  public EntityResult getCreateEntitiesResult()
  {
    // May be null if the response carried no result element.
    return createEntitiesResult;
  }

  /**
   * Sets the value of the createEntitiesResult property.
   * 
   * @param value
   *          allowed object is {@link EntityResult }
   * 
   */
  public void setCreateEntitiesResult(EntityResult value)
  {
    this.createEntitiesResult = value;
  }

}
