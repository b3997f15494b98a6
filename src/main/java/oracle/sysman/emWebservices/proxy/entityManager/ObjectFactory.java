package oracle.sysman.emWebservices.proxy.entityManager;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * in the oracle.sysman.emWebservices.proxy.entityManager package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * All ten QNames share one namespace, which must match the namespace in each XmlElementDecl
	 * below; a mismatch makes JAXB fail to map the root element to its class.
	 */
	private final static QName _CreateEntitiesRequest_QNAME = new QName("oracle.sysman.emWebservices.inbound.entity.entityManager", "createEntitiesRequest");
	private final static QName _ModifyEntitiesRequest_QNAME = new QName("oracle.sysman.emWebservices.inbound.entity.entityManager", "modifyEntitiesRequest");
	private final static QName _ModifyEntitiesResponse_QNAME = new QName("oracle.sysman.emWebservices.inbound.entity.entityManager", "modifyEntitiesResponse");
	private final static QName _DeleteEntitiesRequest_QNAME = new QName("oracle.sysman.emWebservices.inbound.entity.entityManager", "deleteEntitiesRequest");
	private final static QName _LookupEntitiesResponse_QNAME = new QName("oracle.sysman.emWebservices.inbound.entity.entityManager", "lookupEntitiesResponse");
	private final static QName _DeleteEntitiesResponse_QNAME = new QName("oracle.sysman.emWebservices.inbound.entity.entityManager", "deleteEntitiesResponse");
	private final static QName _LookupEntitiesRequest_QNAME = new QName("oracle.sysman.emWebservices.inbound.entity.entityManager", "lookupEntitiesRequest");
	private final static QName _PromoteEntitiesResponse_QNAME = new QName("oracle.sysman.emWebservices.inbound.entity.entityManager", "promoteEntitiesResponse");
	private final static QName _CreateEntitiesResponse_QNAME = new QName("oracle.sysman.emWebservices.inbound.entity.entityManager", "createEntitiesResponse");
	private final static QName _PromoteEntitiesRequest_QNAME = new QName("oracle.sysman.emWebservices.inbound.entity.entityManager", "promoteEntitiesRequest");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: oracle.sysman.emWebservices.proxy.entityManager
	 *
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link PromoteEntitiesResponse }
	 *
	 */
	public PromoteEntitiesResponse createPromoteEntitiesResponse() {
		// Plain constructors like this one give JAXB a way to build each type while unmarshalling;
		// the no-argument factory methods add no defaults, so every field starts null or false.
		return new PromoteEntitiesResponse();
	}

	/**
	 * Create an instance of {@link PromoteEntitiesRequest }
	 *
	 */
	public PromoteEntitiesRequest createPromoteEntitiesRequest() {
		return new PromoteEntitiesRequest();
	}

	/**
	 * Create an instance of {@link CreateEntitiesResponse }
	 *
	 */
	public CreateEntitiesResponse createCreateEntitiesResponse() {
		return new CreateEntitiesResponse();
	}

	/**
	 * Create an instance of {@link DeleteEntitiesResponse }
	 *
	 */
	public DeleteEntitiesResponse createDeleteEntitiesResponse() {
		return new DeleteEntitiesResponse();
	}

	/**
	 * Create an instance of {@link LookupEntitiesRequest }
	 *
	 */
	public LookupEntitiesRequest createLookupEntitiesRequest() {
		return new LookupEntitiesRequest();
	}

	/**
	 * Create an instance of {@link DeleteEntitiesRequest }
	 *
	 */
	public DeleteEntitiesRequest createDeleteEntitiesRequest() {
		return new DeleteEntitiesRequest();
	}

	/**
	 * Create an instance of {@link LookupEntitiesResponse }
	 *
	 */
	public LookupEntitiesResponse createLookupEntitiesResponse() {
		return new LookupEntitiesResponse();
	}

	/**
	 * Create an instance of {@link ModifyEntitiesResponse }
	 *
	 */
	public ModifyEntitiesResponse createModifyEntitiesResponse() {
		return new ModifyEntitiesResponse();
	}

	/**
	 * Create an instance of {@link ModifyEntitiesRequest }
	 *
	 */
	public ModifyEntitiesRequest createModifyEntitiesRequest() {
		return new ModifyEntitiesRequest();
	}

	/**
	 * Create an instance of {@link CreateEntitiesRequest }
	 *
	 */
	public CreateEntitiesRequest createCreateEntitiesRequest() {
		return new CreateEntitiesRequest();
	}

	/**
	 * Create an instance of {@link LookupDescriptor }
	 *
	 */
	public LookupDescriptor createLookupDescriptor() {
		// LookupDescriptor, EntityResult, NameValuePair and the Em types get no JAXBElement
		// wrapper here because they have no global element declared in this registry.
		return new LookupDescriptor();
	}

	/**
	 * Create an instance of {@link EntityResult }
	 *
	 */
	public EntityResult createEntityResult() {
		return new EntityResult();
	}

	/**
	 * Create an instance of {@link NameValuePair }
	 *
	 */
	public NameValuePair createNameValuePair() {
		return new NameValuePair();
	}

	/**
	 * Create an instance of {@link EmAssociationInstance }
	 *
	 */
	public EmAssociationInstance createEmAssociationInstance() {
		return new EmAssociationInstance();
	}

	/**
	 * Create an instance of {@link EmManageableEntityIdentifier }
	 *
	 */
	public EmManageableEntityIdentifier createEmManageableEntityIdentifier() {
		return new EmManageableEntityIdentifier();
	}

	/**
	 * Create an instance of {@link EmManageableEntity }
	 *
	 */
	public EmManageableEntity createEmManageableEntity() {
		return new EmManageableEntity();
	}

	/**
	 * Create an instance of {@link EmMonitoringCredential }
	 *
	 */
	public EmMonitoringCredential createEmMonitoringCredential() {
		return new EmMonitoringCredential();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CreateEntitiesRequest }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "oracle.sysman.emWebservices.inbound.entity.entityManager", name = "createEntitiesRequest")
	public JAXBElement<CreateEntitiesRequest> createCreateEntitiesRequest(CreateEntitiesRequest value) {
		// The scope argument is null, so the element is global and can be the document root; value
		// may be null, giving an element with no content.
		return new JAXBElement<CreateEntitiesRequest>(_CreateEntitiesRequest_QNAME, CreateEntitiesRequest.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ModifyEntitiesRequest }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "oracle.sysman.emWebservices.inbound.entity.entityManager", name = "modifyEntitiesRequest")
	public JAXBElement<ModifyEntitiesRequest> createModifyEntitiesRequest(ModifyEntitiesRequest value) {
		// This shares its method name with the no-argument factory; overload resolution picks the
		// wrapper only when a ModifyEntitiesRequest argument is passed.
		return new JAXBElement<ModifyEntitiesRequest>(_ModifyEntitiesRequest_QNAME, ModifyEntitiesRequest.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ModifyEntitiesResponse }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "oracle.sysman.emWebservices.inbound.entity.entityManager", name = "modifyEntitiesResponse")
	public JAXBElement<ModifyEntitiesResponse> createModifyEntitiesResponse(ModifyEntitiesResponse value) {
		// Wrapping is needed because ModifyEntitiesResponse carries XmlType but no XmlRootElement,
		// so marshalling it bare has no element name to write.
		return new JAXBElement<ModifyEntitiesResponse>(_ModifyEntitiesResponse_QNAME, ModifyEntitiesResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEntitiesRequest }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "oracle.sysman.emWebservices.inbound.entity.entityManager", name = "deleteEntitiesRequest")
	public JAXBElement<DeleteEntitiesRequest> createDeleteEntitiesRequest(DeleteEntitiesRequest value) {
		return new JAXBElement<DeleteEntitiesRequest>(_DeleteEntitiesRequest_QNAME, DeleteEntitiesRequest.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link LookupEntitiesResponse }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "oracle.sysman.emWebservices.inbound.entity.entityManager", name = "lookupEntitiesResponse")
	public JAXBElement<LookupEntitiesResponse> createLookupEntitiesResponse(LookupEntitiesResponse value) {
		return new JAXBElement<LookupEntitiesResponse>(_LookupEntitiesResponse_QNAME, LookupEntitiesResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEntitiesResponse }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "oracle.sysman.emWebservices.inbound.entity.entityManager", name = "deleteEntitiesResponse")
	public JAXBElement<DeleteEntitiesResponse> createDeleteEntitiesResponse(DeleteEntitiesResponse value) {
		return new JAXBElement<DeleteEntitiesResponse>(_DeleteEntitiesResponse_QNAME, DeleteEntitiesResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link LookupEntitiesRequest }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "oracle.sysman.emWebservices.inbound.entity.entityManager", name = "lookupEntitiesRequest")
	public JAXBElement<LookupEntitiesRequest> createLookupEntitiesRequest(LookupEntitiesRequest value) {
		return new JAXBElement<LookupEntitiesRequest>(_LookupEntitiesRequest_QNAME, LookupEntitiesRequest.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link PromoteEntitiesResponse }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "oracle.sysman.emWebservices.inbound.entity.entityManager", name = "promoteEntitiesResponse")
	public JAXBElement<PromoteEntitiesResponse> createPromoteEntitiesResponse(PromoteEntitiesResponse value) {
		return new JAXBElement<PromoteEntitiesResponse>(_PromoteEntitiesResponse_QNAME, PromoteEntitiesResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CreateEntitiesResponse }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "oracle.sysman.emWebservices.inbound.entity.entityManager", name = "createEntitiesResponse")
	public JAXBElement<CreateEntitiesResponse> createCreateEntitiesResponse(CreateEntitiesResponse value) {
		return new JAXBElement<CreateEntitiesResponse>(_CreateEntitiesResponse_QNAME, CreateEntitiesResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link PromoteEntitiesRequest }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "oracle.sysman.emWebservices.inbound.entity.entityManager", name = "promoteEntitiesRequest")
	public JAXBElement<PromoteEntitiesRequest> createPromoteEntitiesRequest(PromoteEntitiesRequest value) {
		// Each wrapper's declared class must be the same type as its value parameter, or the
		// element type seen on unmarshal will not match.
		return new JAXBElement<PromoteEntitiesRequest>(_PromoteEntitiesRequest_QNAME, PromoteEntitiesRequest.class, null, value);
	}

}
