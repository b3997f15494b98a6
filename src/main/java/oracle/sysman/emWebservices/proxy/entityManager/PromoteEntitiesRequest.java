package oracle.sysman.emWebservices.proxy.entityManager;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour promoteEntitiesRequest complex type.
 *
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 *
 * <pre>
 * &lt;complexType name="promoteEntitiesRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="entity" maxOccurs="unbounded"/>
 *         &lt;element ref="pushPlugin"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "promoteEntitiesRequest", propOrder = {
    "entity",
    "pushPlugin"
})
public class PromoteEntitiesRequest {

    // Marked required with unbounded occurrence, so valid XML carries at least one entity, yet an
    // empty list is still marshalled without complaint when validation is off.
    @XmlElement(required = true)
    protected List<EmManageableEntity> entity;
    // A primitive cannot be null, so pushPlugin is always written and defaults to false when it
    // was never set or the element was absent on input.
    protected boolean pushPlugin;

    /**
     * Gets the value of the entity property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the entity property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEntity().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EmManageableEntity }
     *
     *
     */
    public List<EmManageableEntity> getEntity() {
        // Lazily creating the list means callers never see null and can add to it directly; the
        // field stays null until the first call.
        if (entity == null) {
            entity = new ArrayList<EmManageableEntity>();
        }
        // Returns the live list rather than a copy, so changes by the caller go straight into what
        // gets marshalled.
        return this.entity;
    }

    /**
     * Obtient la valeur de la propriété pushPlugin.
     *
     */
    public boolean isPushPlugin() {
        return pushPlugin;
    }

    /**
     * Définit la valeur de la propriété pushPlugin.
     *
     */
    public void setPushPlugin(boolean value) {
        this.pushPlugin = value;
    }

}
