/*
 * Declares the client-side contract of a SOAP entity-management service with five operations:
 * create, modify, delete, promote and look up entities. Each operation takes one request wrapper
 * and returns one response wrapper. With the bare parameter style, that wrapper object is itself
 * the message body element, named by @WebParam and @WebResult in the service namespace. For
 * example, a caller fills CreateEntitiesRequest.getEntity() with EmManageableEntity objects and
 * gets back a CreateEntitiesResponse holding a single EntityResult. Delete and lookup instead
 * return lists of EntityResult, whose status field carries an EntityManagerReturnCode.
 */
package oracle.sysman.emWebservices.proxy.entityManager;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;

@WebService(wsdlLocation = "/oracle/sysman/emWebservices/proxy/entityManager/EntityManager.wsdl", targetNamespace = "oracle.sysman.emWebservices.inbound.entity.entityManager", name = "EntityManager")
@XmlSeeAlso(
{ ObjectFactory.class })
public interface EntityManager
{

  /**
   * 
   * @param parameters
   * @return returns
   *         oracle.sysman.emWebservices.proxy.entityManager.CreateEntitiesResponse
   */
  @WebMethod
  @WebResult(name = "createEntitiesResponse", targetNamespace = "oracle.sysman.emWebservices.inbound.entity.entityManager", partName = "parameters")
  @Action(input = "", output = "")
  @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
  public CreateEntitiesResponse createEntities(
      @WebParam(name = "createEntitiesRequest", targetNamespace = "oracle.sysman.emWebservices.inbound.entity.entityManager", partName = "parameters")
      CreateEntitiesRequest parameters);

  /**
   * 
   * @param parameters
   * @return returns
   *         oracle.sysman.emWebservices.proxy.entityManager.ModifyEntitiesResponse
   */
  @WebMethod
  @WebResult(name = "modifyEntitiesResponse", targetNamespace = "oracle.sysman.emWebservices.inbound.entity.entityManager", partName = "parameters")
  @Action(input = "", output = "")
  @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
  public ModifyEntitiesResponse modifyEntities(
      @WebParam(name = "modifyEntitiesRequest", targetNamespace = "oracle.sysman.emWebservices.inbound.entity.entityManager", partName = "parameters")
      ModifyEntitiesRequest parameters);

  /**
   * 
   * @param parameters
   * @return returns
   *         oracle.sysman.emWebservices.proxy.entityManager.DeleteEntitiesResponse
   */
  @WebMethod
  @WebResult(name = "deleteEntitiesResponse", targetNamespace = "oracle.sysman.emWebservices.inbound.entity.entityManager", partName = "parameters")
  @Action(input = "", output = "")
  @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
  public DeleteEntitiesResponse deleteEntities(
      @WebParam(name = "deleteEntitiesRequest", targetNamespace = "oracle.sysman.emWebservices.inbound.entity.entityManager", partName = "parameters")
      DeleteEntitiesRequest parameters);

  /**
   * 
   * @param parameters
   * @return returns
   *         oracle.sysman.emWebservices.proxy.entityManager.PromoteEntitiesResponse
   */
  @WebMethod
  @WebResult(name = "promoteEntitiesResponse", targetNamespace = "oracle.sysman.emWebservices.inbound.entity.entityManager", partName = "parameters")
  @Action(input = "", output = "")
  @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
  public PromoteEntitiesResponse promoteEntities(
      @WebParam(name = "promoteEntitiesRequest", targetNamespace = "oracle.sysman.emWebservices.inbound.entity.entityManager", partName = "parameters")
      PromoteEntitiesRequest parameters);

  /**
   * 
   * @param parameters
   * @return returns
   *         oracle.sysman.emWebservices.proxy.entityManager.LookupEntitiesResponse
   */
  @WebMethod
  @WebResult(name = "lookupEntitiesResponse", targetNamespace = "oracle.sysman.emWebservices.inbound.entity.entityManager", partName = "parameters")
  @Action(input = "", output = "")
  @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
  public LookupEntitiesResponse lookupEntities(
      @WebParam(name = "lookupEntitiesRequest", targetNamespace = "oracle.sysman.emWebservices.inbound.entity.entityManager", partName = "parameters")
      LookupEntitiesRequest parameters);

}
