package oracle.ops.verification.framework.engine;

import java.util.ArrayList;
import java.util.List;

/**
 * A piece of collected data together with its status: VALID when the value could be obtained, INVALID
 * otherwise, with the errors that tell why.
 *
 * @param <T> the type of the value
 */
public class Entity<T>
{
    private T m_value = null;
    private EntityStatus m_status;
    private List<ErrorDescription> m_errors = new ArrayList<ErrorDescription>();

    /**
     * Creates an entity that holds no value yet.
     */
    public Entity()
    {
        m_status = EntityStatus.INVALID;
    }

    /**
     * Creates an entity with the given status and no value.
     *
     * @param status the status of the entity
     */
    public Entity(EntityStatus status)
    {
        m_status = status;
    }

    /**
     * Creates a valid entity holding the given value.
     *
     * @param value the value
     */
    public Entity(T value)
    {
        m_value = value;
        m_status = EntityStatus.VALID;
    }

    /**
     * @return the value, null if none was obtained
     */
    public T getValue()
    {
        return m_value;
    }

    /**
     * @return the status of the entity
     */
    public EntityStatus getStatus()
    {
        return m_status;
    }

    /**
     * Adds an error that tells why the value could not be obtained.
     *
     * @param errorDesc the error description
     */
    public void addErrDesc(ErrorDescription errorDesc)
    {
        m_errors.add(errorDesc);
    }

    /**
     * @return the errors of the entity
     */
    public List<ErrorDescription> getErrors()
    {
        return m_errors;
    }

    @Override
    public String toString()
    {
        return "Entity[status=" + m_status + ", value=" + m_value + ", errors=" + m_errors.size() + "]";
    }
}
