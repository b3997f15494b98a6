package oracle.sysman.emWebservices.proxy.entityManager;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for lookupDescriptor complex type.
 * 
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * <complexType name = "lookupDescriptor">
 *   <complexContent>
 *     <restriction base = "{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name = "entityType" type = "{http://www.w3.org/2001/XMLSchema}string" minOccurs = "0"/>
 *         <element name = "lookupAttribute" type = "{oracle.sysman.emSDK.webservices.common}nameValuePair" maxOccurs = "unbounded" minOccurs = "0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "lookupDescriptor", propOrder =
{ "entityType", "lookupAttribute" })
public class LookupDescriptor
{

  // Optional; with neither this nor any attribute set, a lookup has nothing to match on.
  protected String entityType;
  protected List<NameValuePair> lookupAttribute;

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
   * Gets the value of the lookupAttribute property.
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the lookupAttribute property.
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getLookupAttribute().add(newItem);
   * </pre>
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link NameValuePair }
   * 
   */
  public List<NameValuePair> getLookupAttribute()
  {
    // Returns the live list stored in the field, created once on first call.
    if (lookupAttribute == null)
    {
      lookupAttribute = new ArrayList<NameValuePair>();
    }
    return this.lookupAttribute;
  }

}
