package oracle.sysman.emWebservices.proxy.entityManager;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour promoteEntitiesResponse complex type.
 *
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 *
 * <pre>
 * &lt;complexType name="promoteEntitiesResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="promoteEntitiesResult"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "promoteEntitiesResponse", propOrder = {
    "promoteEntitiesResult"
})
public class PromoteEntitiesResponse {

    // The schema requires this element, but the field stays null until set or unmarshalled, and
    // nothing here checks it before marshalling.
    @XmlElement(required = true)
    protected EntityResult promoteEntitiesResult;

    /**
     * Obtient la valeur de la propriété promoteEntitiesResult.
     *
     * @return
     *     possible object is
     *     {@link EntityResult }
     *
     */
    public EntityResult getPromoteEntitiesResult() {
        // May return null if the response XML lacked the element and no validation ran.
        return promoteEntitiesResult;
    }

    /**
     * Définit la valeur de la propriété promoteEntitiesResult.
     *
     * @param value
     *     allowed object is
     *     {@link EntityResult }
     *
     */
    public void setPromoteEntitiesResult(EntityResult value) {
        // No null check is made; passing null drops the element from the marshalled output.
        this.promoteEntitiesResult = value;
    }

}
