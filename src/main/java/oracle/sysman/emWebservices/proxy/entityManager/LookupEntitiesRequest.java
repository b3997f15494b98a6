package oracle.sysman.emWebservices.proxy.entityManager;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for lookupEntitiesRequest complex type.
 * 
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * <complexType name = "lookupEntitiesRequest">
 *   <complexContent>
 *     <restriction base = "{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name = "lookupDescriptor" type = "{oracle.sysman.emSDK.webservices.inbound.entity.entityManager}lookupDescriptor" maxOccurs = "unbounded"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "lookupEntitiesRequest", propOrder =
{ "lookupDescriptor" })
public class LookupEntitiesRequest
{

  // At least one descriptor is required by the schema; one result per descriptor entry is returned
  // in lookupEntitiesResponse.
  @XmlElement(required = true)
  protected List<LookupDescriptor> lookupDescriptor;

  /**
   * Gets the value of the lookupDescriptor property.
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the lookupDescriptor property.
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getLookupDescriptor().add(newItem);
   * </pre>
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link LookupDescriptor }
   * 
   */
  public List<LookupDescriptor> getLookupDescriptor()
  {
    // Never returns null; the new empty list is kept for later calls.
    if (lookupDescriptor == null)
    {
      lookupDescriptor = new ArrayList<LookupDescriptor>();
    }
    return this.lookupDescriptor;
  }

}
