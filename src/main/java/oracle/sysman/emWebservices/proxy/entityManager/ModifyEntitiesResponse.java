package oracle.sysman.emWebservices.proxy.entityManager;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour modifyEntitiesResponse complex type.
 *
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 *
 * <pre>
 * &lt;complexType name="modifyEntitiesResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="modifyEntitiesResult"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "modifyEntitiesResponse", propOrder = {
    "modifyEntitiesResult"
})
public class ModifyEntitiesResponse {

    // The schema element is required, yet nothing here enforces it; a null left in this field is
    // only caught if the marshaller validates against the schema, otherwise the element is simply
    // omitted from the XML.
    @XmlElement(required = true)
    protected EntityResult modifyEntitiesResult;

    /**
     * Obtient la valeur de la propriété modifyEntitiesResult.
     *
     * @return
     *     possible object is
     *     {@link EntityResult }
     *
     */
    public EntityResult getModifyEntitiesResult() {
        // Returns null until set or until unmarshalling supplies the element.
        return modifyEntitiesResult;
    }

    /**
     * Définit la valeur de la propriété modifyEntitiesResult.
     *
     * @param value
     *     allowed object is
     *     {@link EntityResult }
     *
     */
    public void setModifyEntitiesResult(EntityResult value) {
        // Accepts null, which clears the result and leaves the required element absent on output.
        this.modifyEntitiesResult = value;
    }

}
