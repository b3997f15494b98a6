package oracle.cluster.verification.constraints.parser;

import oracle.cluster.verification.constraints.XmlParserException;

import org.w3c.dom.Element;

/**
 * Callback of the conditional walk over the children of an XML element: the parser calls it for
 * each element that is not a condition or choice element and that lies in a branch whose
 * condition holds or whose selection matches.
 */
public interface NodeVisitorCB
{
  /**
   * Handles an element reached by the walk.
   *
   * @param elem the element
   * @param conditionVar the variable of the enclosing condition, or null
   * @param choiceVar the variable of the enclosing choice, or null
   * @param selection the value of the enclosing selection, or null
   * @throws XmlParserException if the element is not valid
   */
  public void handle(Element elem, String conditionVar, String choiceVar, String selection)
    throws XmlParserException;
}
