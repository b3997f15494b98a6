package oracle.sysman.emWebservices.proxy.entityManager;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for entityManagerReturnCode.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class. <p>
 * 
 * <pre>
 * <simpleType name = "entityManagerReturnCode">
 *   <restriction base = "{http://www.w3.org/2001/XMLSchema}string">
 *     <enumeration value = "OK"/>
 *     <enumeration value = "INVALID_ENTITY"/>
 *     <enumeration value = "INVALID_PROPERTY"/>
 *     <enumeration value = "INSUFFICIENT_PRIVILEGES"/>
 *     <enumeration value = "DUPLICATE_ENTITY"/>
 *     <enumeration value = "ENTITY_EXCEPTION"/>
 *     <enumeration value = "AGENT_NOT_FOUND"/>
 *     <enumeration value = "AMBIGUOUS_AGENT"/>
 *     <enumeration value = "DELETION_FAILED"/>
 *     <enumeration value = "NO_SUCH_ENTITY"/>
 *     <enumeration value = "NO_LOOKUP_ATTRIBUTES"/>
 *     <enumeration value = "NO_LOOKUP_ENTITY_TYPE"/>
 *     <enumeration value = "INTERNAL_ERROR"/>
 *   </restriction>
 * </simpleType>
 * </pre>
 * 
 */
@XmlType(name = "entityManagerReturnCode")
@XmlEnum
public enum EntityManagerReturnCode
{

  /**
   * Constant names double as the XML values, so renaming one changes the wire format.
   */
  OK, INVALID_ENTITY, INVALID_PROPERTY, INSUFFICIENT_PRIVILEGES, DUPLICATE_ENTITY, ENTITY_EXCEPTION, AGENT_NOT_FOUND, AMBIGUOUS_AGENT, DELETION_FAILED, NO_SUCH_ENTITY, NO_LOOKUP_ATTRIBUTES, NO_LOOKUP_ENTITY_TYPE, INTERNAL_ERROR;

  public String value()
  {
    return name();
  }

  /**
   * valueOf throws IllegalArgumentException for any string not matching a constant exactly,
   * including case differences; null throws NullPointerException.
   */
  public static EntityManagerReturnCode fromValue(String v)
  {
    return valueOf(v);
  }

}
