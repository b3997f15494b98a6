package oracle.ops.verification.framework.engine;

import java.util.ArrayList;
import java.util.List;

/**
 * An element of collected data reported for a node: a name, its collected value, the expected value, a
 * description, a status (one of the <code>Result</code> status codes) and child elements.
 */
public class CollectionElement
{
    /** status of an element that was collected successfully */
    public static final int SUCCESS = Result.OPERATION_SUCCESSFUL;

    private String m_name;
    private String m_node;
    private Object m_value;
    private Object m_expectedValue;
    private String m_description;
    private int m_status;
    private List<CollectionElement> m_childrens = new ArrayList<CollectionElement>();
    private List<ErrorDescription> m_errorDescriptionList = new ArrayList<ErrorDescription>();

    /**
     * Creates a collection element.
     *
     * @param name the name of the element
     * @param value the collected value
     * @param expectedValue the expected value
     * @param childrens the child elements, may be null
     * @param description the description of the element
     * @param status the status code of the element
     */
    public CollectionElement(String name, Object value, Object expectedValue, List<CollectionElement> childrens,
                             String description, int status)
    {
        m_name = name;
        m_value = value;
        m_expectedValue = expectedValue;
        if (childrens != null)
        {
            m_childrens.addAll(childrens);
        }
        m_description = description;
        m_status = status;
    }

    /**
     * Creates a collection element of a node, with the status given in its string form (as written in
     * reports, see <code>Result.resultStatusString</code>).
     *
     * @param name the name of the element
     * @param node the node the element was collected on
     * @param value the collected value
     * @param expectedValue the expected value
     * @param childrens the child elements, may be null
     * @param description the description of the element
     * @param status the status string of the element
     */
    public CollectionElement(String name, String node, Object value, Object expectedValue,
                             List<CollectionElement> childrens, String description, String status)
    {
        this(name, value, expectedValue, childrens, description, parseStatus(status));
        m_node = node;
    }

    private static int parseStatus(String status)
    {
        int[] codes = {Result.OPERATION_SUCCESSFUL, Result.OPERATION_FAILED, Result.VERIFICATION_FAILED,
                       Result.VERIFICATION_WARNING, Result.NOT_APPLICABLE};
        for (int code : codes)
        {
            if (Result.resultStatusString(code).equalsIgnoreCase(status))
            {
                return code;
            }
        }
        return Result.UNDEFINED;
    }

    /** @return the name of the element */
    public String getName()
    {
        return m_name;
    }

    /** @return the node the element was collected on, null if not known */
    public String getNode()
    {
        return m_node;
    }

    /** @return the collected value */
    public Object getValue()
    {
        return m_value;
    }

    /**
     * Sets the collected value.
     *
     * @param value the collected value
     */
    public void setValue(Object value)
    {
        m_value = value;
    }

    /** @return the expected value */
    public Object getExpectedValue()
    {
        return m_expectedValue;
    }

    /**
     * Sets the expected value.
     *
     * @param expectedValue the expected value
     */
    public void setExpectedValue(String expectedValue)
    {
        m_expectedValue = expectedValue;
    }

    /** @return the description of the element */
    public String getDescription()
    {
        return m_description;
    }

    /** @return the status code of the element */
    public int getStatus()
    {
        return m_status;
    }

    /**
     * Sets the status code of the element.
     *
     * @param status the status code
     */
    public void setStatus(int status)
    {
        m_status = status;
    }

    /** @return the status of the element in its string form */
    public String getStatusString()
    {
        return Result.resultStatusString(m_status);
    }

    /**
     * Adds a child element.
     *
     * @param child the child element
     */
    public void addChild(CollectionElement child)
    {
        m_childrens.add(child);
    }

    /** @return the child elements */
    public List<CollectionElement> getChildrens()
    {
        return m_childrens;
    }

    /**
     * Adds an error of the element.
     *
     * @param errorDesc the error description
     */
    public void addErrorDescription(ErrorDescription errorDesc)
    {
        m_errorDescriptionList.add(errorDesc);
    }

    /** @return the errors of the element */
    public List<ErrorDescription> getErrorDescriptionList()
    {
        return m_errorDescriptionList;
    }

    @Override
    public String toString()
    {
        return "CollectionElement[name=" + m_name + ", node=" + m_node + ", value=" + m_value + ", expected=" +
            m_expectedValue + ", status=" + getStatusString() + ", children=" + m_childrens.size() + "]";
    }
}
