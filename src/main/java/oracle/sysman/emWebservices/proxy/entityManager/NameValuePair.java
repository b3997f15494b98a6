package oracle.sysman.emWebservices.proxy.entityManager;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A name and its value, as the entity, association, credential and lookup
 * types of the entity manager service carry them in their property lists.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NameValuePair", propOrder = { "name", "value" })
public class NameValuePair
{
  protected String name;
  protected String value;

  /**
   * Gets the value of the name property.
   */
  public String getName()
  {
    return name;
  }

  /**
   * Sets the value of the name property.
   */
  public void setName(String value)
  {
    this.name = value;
  }

  /**
   * Gets the value of the value property.
   */
  public String getValue()
  {
    return value;
  }

  /**
   * Sets the value of the value property.
   */
  public void setValue(String value)
  {
    this.value = value;
  }
}
