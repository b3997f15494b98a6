package oracle.ops.verification.framework.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.xml.parsers.ParserConfigurationException;

import oracle.cluster.verification.ResultValuesUnavailableException;
import oracle.cluster.verification.VerificationAPIConstants;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.constraints.XmlParserException;
import oracle.cluster.verification.util.XmlFilePathException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.factory.data.TaskFactoryConstants;
import oracle.ops.verification.framework.engine.factory.parser.TaskFactoryXmlParser;
import oracle.ops.verification.framework.engine.task.Task;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Evaluates conditions described by XML elements, either against a
 * CVU variable or against the outcome of a var-task.
 */
public class ConditionsUtil 
    implements VerificationAPIConstants
{
    /**
     * Message bundles are looked up once per class load and shared by all calls.
     */
    private static MessageBundle s_eMsgBundle =
        VerificationUtil.getMessageBundle("Prve");

    /**
     * Supplies message 13001, raised when the task definition root element cannot be obtained.
     */
    private static MessageBundle s_gMsgBundle =
        VerificationUtil.getMessageBundle("Prvg");

    /**
     * Supplies messages 1113 (mixed operator kinds) and 1114 (two lower or two upper bounds).
     */
    private static MessageBundle s_msgBundle =
        VerificationUtil.getMessageBundle("Prvf");

    /**
     * Evaluates the condition, represented in the given element and also by
     * the given node list.
     * 
     * @param conditionElem 
     *        element data representing the condition
     * 
     * @param nodeList 
     *        list of nodes.
     *   
     * @return true if the condition is set; false otherwise
     *         
     * @throws XmlParserException 
     *         in case of any failure
     */
    public static boolean evaluateCondition(Element conditionElem, String[] nodeList)
        throws XmlParserException
    {
        // Stays false whenever the var-task is not applicable or its perform() returns false.
        boolean conditionEvaluationResult = false;

        // Stays null when the element has no comparison attribute; then a var value is read as a
        // boolean and a var-task is judged by allSuccess().
        RangeOfValue rangeValue = null;
        Task varTask = null;

        // check first for VAR
        String mConditionVar =                
            getOptionalAttributeValue(conditionElem, TaskFactoryConstants.XMLAttributes.VAR);

        // Element that carries the comparison attributes: the var-task child when there is no var
        // attribute, otherwise the condition element itself.
        Element elem;
        
        // If there is no "var" attribute, then there must be some task
        // condition encoded using a "var-task" child element
        if(mConditionVar == null) {
            
            // get the var-task element, if it exists
            NodeList varTaskNL = getChildrenByTagName(conditionElem,
                                                      TaskFactoryConstants.XMLTags.VAR_TASK);
            
            /* Only the first var-task is used. */
            if(varTaskNL.getLength() > 0) {

                try {
                    // Only the first var-task child is used, and the comparison attributes are
                    // read from that child rather than from the condition element.
                    elem = (Element) varTaskNL.item(0);
                    // Parsing a placement task needs the task definition root; a null root is
                    // reported as error 13001 naming the definition URI.
                    Element rootElementTaskDef = getRootElementTaskDefinition();
                    if (rootElementTaskDef == null) {
                        VerificationUtil.getTaskDefinitionXmlURI();
                        String errMsg = s_gMsgBundle.getMessage("13001",
                                true, new String[]{VerificationUtil
                                                   .getTaskDefinitionXmlURI()});
                        throw new XmlParserException(errMsg);
                    }
                    varTask = new TaskFactoryXmlParser().parsePlacementTask(elem, VerificationUtil     
                            .getUniqueDistributionID(), nodeList,
                            rootElementTaskDef);
                }
                catch (XmlFilePathException e) {
                        // Every checked failure from locating or parsing is rethrown as
                        // XmlParserException, so callers handle one type; only the message is
                        // carried over.
                        throw new XmlParserException(e.getMessage());
                }
                catch (ParserConfigurationException e) {
                    throw new XmlParserException(e.getMessage());
                }
                catch (SAXException e) {
                    throw new XmlParserException(e.getMessage());
                }
                catch (IOException e) {
                    throw new XmlParserException(e.getMessage());
                }
            } else {    // VAR or VAR_TASK not specified!
                Trace.out("VAR or VAR_TASK not specified");
                // Having neither a var attribute nor a var-task child is not an error; the
                // condition simply evaluates to false.
                return false;
            }
        }else {
        	elem = conditionElem;
        }

        // parse for all the range operators
        String eq = 
            getOptionalAttributeValue(elem, TaskFactoryConstants.XMLAttributes.EQ);
        String eqNoCase = 
            getOptionalAttributeValue(elem, TaskFactoryConstants.XMLAttributes.EQ_NO_CASE);
        String ge = 
            getOptionalAttributeValue(elem, TaskFactoryConstants.XMLAttributes.ATLEAST);
        String le = 
            getOptionalAttributeValue(elem, TaskFactoryConstants.XMLAttributes.ATMOST);
        String gt = 
            getOptionalAttributeValue(elem, TaskFactoryConstants.XMLAttributes.GREATER_THAN);
        String lt = 
            getOptionalAttributeValue(elem, TaskFactoryConstants.XMLAttributes.LESS_THAN);
        String ne = 
            getOptionalAttributeValue(elem, TaskFactoryConstants.XMLAttributes.NE);
        String re =                 
            getOptionalAttributeValue(elem, TaskFactoryConstants.XMLAttributes.RE);
        String type = 
        	getOptionalAttributeValue(elem, TaskFactoryConstants.XMLAttributes.TYPE);

        // if one of the above is specified, then we need to initialize
        // the range of values
        if (eq != null || ge != null || le != null || 
                gt != null || lt != null || eqNoCase != null ||
                ne != null || re != null) {
            // The type attribute picks how values compare: VERSION, NUMBER (as FLOAT), or STRING
            // for anything else, including no type.
            rangeValue = new RangeOfValue(getRangeType(type));
            // exclude is false, so the given operands describe the accepted values.
            manipulateRange(rangeValue, eq, eqNoCase, ge, le, gt, lt, ne, re, false);
        }

        // Now we know what the condition is, let's see if we
        // can evaluate the condition.
        
        // Anyway we get a var
        if (VerificationUtil.isStringGood( mConditionVar )) {
            String value = CVUVariables.getValue(mConditionVar);
            if (rangeValue != null) {
                // we already figured out the range, call contains()
                try {
                    conditionEvaluationResult = rangeValue.contains(value);
                } catch (InvalidRangeManipulationException e) {
                    Trace.out("InvalidRangeManipulationException : " + e.getMessage());
                    throw new XmlParserException( e.getMessage() );
                }
            } else {
                // Treat the value of the var as a boolean value
                conditionEvaluationResult = Boolean.valueOf(value).booleanValue();
            }
            
            Trace.out("Condition variable " + mConditionVar + " evaluated to :" + conditionEvaluationResult);
        }			
        else {
            Trace.out("Performing var task!!");
            if (varTask != null) {
                // Set before isApplicable() and perform() so that the task runs in silent mode.
                varTask.setSilent(true);
                // case where we have to perform the task exists
                boolean isTaskApplicable = false;
                try {
                    isTaskApplicable = varTask.isApplicable();
                } catch (VerificationException ve) {
                    Trace.out("Encountered exception while checking if the task is applicable. "+ve.getMessage());
                    throw new XmlParserException(ve.getMessage(), ve);
                }
                /* User-specified var tasks will always be treated as non-Best practice tasks */
                varTask.setBestPractice(false);
                if (isTaskApplicable) {
                    if (varTask.perform()) {
                        Trace.out("Var task returns true");
                        if (rangeValue != null) {

                            // see if the actual value is in the range
                            Hashtable ht = varTask.getResultSet().getResultTable();

                            Enumeration e = ht.keys();

                            // Starts true and is ANDed over every node, so all nodes must fall in
                            // range; an empty result table yields true. Example: ge="4" with nodes
                            // reporting 3 and 5 gives false.
                            boolean condRes = true;

                            try {
                                while (e.hasMoreElements()) {
                                    String node = (String) e.nextElement();
                                    Result result = (Result) ht.get(node);
                                    String actualVal = result.getActualValue();
                                    Trace.out("Actual value from the system is : " + actualVal);
                                    // The &= does not short-circuit, so contains() runs for every
                                    // node and a later node's exception still propagates after an
                                    // earlier false.
                                    condRes &= rangeValue
                                        .contains(actualVal);
                                }
                            } catch (InvalidRangeManipulationException ex) {
                                Trace.out("InvalidRangeManipulationException : "
                                        + ex.getMessage());
                                throw new XmlParserException(ex.getMessage(), ex);
                            } catch (ResultValuesUnavailableException rue) {
                                Trace.out("ResultValuesUnavailableException : "
                                        + rue.getMessage());
                                throw new XmlParserException(rue.getMessage(), rue);
                            }

                            conditionEvaluationResult = condRes;
                        }else {
                            // if there is no qualifier, just check if the task
                            // returned true
                            conditionEvaluationResult = varTask.getResultSet().allSuccess();
                        }
                        Trace.out("VAR_TASK condition evaluated to "
                                + conditionEvaluationResult);
                    }
                }
            }
        }
            
        return conditionEvaluationResult;
    }
    
	/**
	 * Retrieves an optional attribute value from the given element. If the
	 * attribute is not present it returns null otherwise returns
	 * the value.
	 * 
	 * @param elem
	 *            element that contains the attribute
	 * @param key
	 *            name of the attribute
	 * @return value of the attribute
	 */
    private static String getOptionalAttributeValue(Element elem, String key) {
        
        String attributeValue = null;

        // The hasAttribute check keeps an absent attribute (null) apart from one set to the empty
        // string, since DOM getAttribute returns "" in both cases.
        if (elem.hasAttribute(key)) {
            attributeValue = elem.getAttribute(key);
        }
        
        return attributeValue;
    }
    
    /**
     * This function returns all the immediate
     * Children of a given element matching the
     * tagName specified in the input.
     * @param elem
     * @param tagName
     * @return NodeList Requested all the immediate Children matching tagName
     */
    private static NodeList getChildrenByTagName(Element elem, final String tagName) 
    {
    	Trace.out("Method Entry. elem=%s, tagName=%s", new Object[]{elem.getTagName(), tagName});
    	// getChildNodes covers direct children only, unlike getElementsByTagName, which searches
    	// all descendants.
    	NodeList allChildren = elem.getChildNodes();
    	final ArrayList<Node> _items = new ArrayList<Node>();  
    	// The returned list is backed by _items, which the loop below fills; item() with an index
    	// out of range throws IndexOutOfBoundsException.
    	NodeList immediateChildren = new NodeList()
    	{
    		public int getLength() { return _items.size(); }
    		public Node item(int paramInt) { return _items.get(paramInt);}
    	};
    	for (int i =0 ;i < allChildren.getLength(); i++)
    	{
    		Node toddler = allChildren.item(i);
    		if (toddler != null)
    		{
    			// Exact, case-sensitive match on the node name; text and comment nodes are named
    			// "#text" and "#comment", so they never match a tag.
    			if (toddler.getNodeName().equals(tagName))
    			{
    				_items.add(toddler);
    				Trace.out("Adding the node "+toddler.getNodeName());
    			}
    		}
    	}
    	return immediateChildren;
    }

    /**
     * This method gets RootElement of TaskDefintion XML.
     * @return root element of the task definition XML, or null if it
     *         could not be obtained
     * @throws XmlFilePathException, XmlParserException 
     */
    private static Element getRootElementTaskDefinition()
        throws XmlFilePathException, XmlParserException,
        ParserConfigurationException, SAXException, IOException
    {

        Element rootElementTaskDef = null;
        String xmlTaskDefFile = null;

        xmlTaskDefFile = VerificationUtil.getTaskDefinitionXmlURI();

        Trace.out("Task definiton XML file is " + xmlTaskDefFile);
        rootElementTaskDef = new TaskFactoryXmlParser()
                                .getRootElement(xmlTaskDefFile);       
        
        // The caller turns a null root into error 13001.
        if (rootElementTaskDef == null) {
            Trace.out("Either the definition xml or target xml " 
                    + "not found or could not be parsed");
            return null;
        }

        return rootElementTaskDef;

    }

    /**
     * This retrieves the range type from the given string.
     * 
     * @param type
     *        a string representation of the range type
     * @return a range type value
     */
    private static RangeType getRangeType(String type) {
        
        // equalsIgnoreCase on a null argument returns false, so a missing type falls through to
        // STRING.
        if ("VERSION".equalsIgnoreCase(type)) {
            return RangeType.VERSION;
        } else if ("NUMBER".equalsIgnoreCase(type)) {
            return RangeType.FLOAT;
        } else {
            return RangeType.STRING;
        }
        
    }
    
    /**
     * Takes in the various range operators and manipulates the range of supported values
     * of the given range based on the given values.
     *  
     * @param r
     *        reference to the range of value to be manipulated
     * @param eq
     *        the EQ operand
     * @param eqNoCase
     *        the EQ_NO_CASE operand
     * @param ge
     *        the ATLEAST operand
     * @param le
     *        the ATMOST operand
     * @param gt
     *        the GREATER_THAN operand
     * @param lt
     *        the LESS_THAN operand
     * @param ne
     *        the NE operand
     * @param re
     *        the RE operand
     * @param exclude
     *        true if the range values are to be excluded; false otherwise 
     *        
     * @throws XmlParserException
     *         in case of any failure
     */
    private static void manipulateRange(RangeOfValue r, String eq, String eqNoCase,
                                        String ge, String le, String gt, String lt,
                                        String ne, String re, boolean exclude) 
        throws XmlParserException {
        
        RangeOperator firstRangeOp = null;
        RangeOperator secondRangeOp = null;
        String firstRangeValue = null;
        String secondRangeValue = null;

        // EQ, NE, EQ-NO-CASE and RE qualifiers cannot be mixed with
        // GE, LE, GT and LT qualifiers.
        if (!((eq == null && eqNoCase == null && ne == null && re == null) 
              || (ge == null && le == null && gt == null && lt == null))) {
            String msg = s_msgBundle.getMessage("1113",false);
            Trace.out(msg);
            throw new XmlParserException(msg);
        }

        /* 
         * Pick the first of EQ, EQ-NO-CASE, NE and RE
         * that is provided.
         */
        firstRangeValue = eq;
        if (eq != null) {
            firstRangeOp = RangeOperator.EQ;
        }

        else {
            firstRangeValue = eqNoCase;
            if (eqNoCase != null) {
                firstRangeOp = RangeOperator.EQ_NO_CASE;
            }
            else {
                firstRangeValue = ne;
                if (ne != null) {
                    firstRangeOp = RangeOperator.NE;
                }
                else {
                    firstRangeValue = re;
                    if (re != null) {
                        firstRangeOp = RangeOperator.RE;
                    }
                }
            }
        }
        
        // Non-null exactly when one of EQ, EQ_NO_CASE, NE or RE was given; otherwise only bounds
        // remain.
        if (firstRangeValue != null) {
            try {
                if (!exclude) {
                    r.include(firstRangeOp, firstRangeValue);
                } else {
                    r.exclude(firstRangeOp, firstRangeValue);
                }
            }catch (InvalidRangeManipulationException e) {
                throw new XmlParserException( e.getMessage() );
            }
        }
        else {
            // Check if more than one GT/GE or LT/LE was provided.
            
            if ((ge != null) && (gt != null)) {
                String[] msgParams = { RangeOperator.GE.toString(),
                        RangeOperator.GT.toString() };
                String msg = s_msgBundle.getMessage("1114", false, msgParams);
                Trace.out(msg);
                throw new XmlParserException(msg);
            }

            if (le != null && lt != null) {
                String[] msgParams = { RangeOperator.LE.toString(),
                        RangeOperator.LT.toString() };
                String msg = s_msgBundle.getMessage("1114", false, msgParams);
                Trace.out(msg);
                throw new XmlParserException(msg);
            }

            // determine the range operators
            if (ge != null) {
                firstRangeOp = RangeOperator.GE;
                firstRangeValue = ge;
            } else if (gt != null) {
                firstRangeOp = RangeOperator.GT;
                firstRangeValue = gt;
            }

            if (le != null) {
                if (firstRangeOp != null) {
                    secondRangeOp = RangeOperator.LE;
                    secondRangeValue = le;
                } else {
                    firstRangeOp = RangeOperator.LE;
                    firstRangeValue = le;
                }
            } else if (lt != null) {
                if (firstRangeOp != null) {
                    secondRangeOp = RangeOperator.LT;
                    secondRangeValue = lt;
                } else {
                    firstRangeOp = RangeOperator.LT;
                    firstRangeValue = lt;
                }
            }

            // manipulate the range as needed
            try {
                if (!exclude) {
                    if (secondRangeOp != null) {
                        r.include(firstRangeOp, firstRangeValue, secondRangeOp, 
                                  secondRangeValue);
                    }else {
                        r.include(firstRangeOp, firstRangeValue);
                    }
                } else {
                    if (secondRangeOp != null) {
                        r.exclude(firstRangeOp, firstRangeValue, secondRangeOp, 
                                  secondRangeValue);
                    } else {
                        r.exclude(firstRangeOp, firstRangeValue);
                    }
                }

            }catch (InvalidRangeManipulationException e) {
                throw new XmlParserException( e.getMessage() );
            }
        }

    }

}
