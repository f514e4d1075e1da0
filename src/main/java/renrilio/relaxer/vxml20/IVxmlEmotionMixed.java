/*
 * Contract for a mixed-content node: output to a DOM node or as element or attribute text, and
 * input from an RStack.
 */
package renrilio.relaxer.vxml20;

import org.w3c.dom.Node;

public interface IVxmlEmotionMixed extends IRVisitable, IRNode {

    public void makeElement(Node node);
    public void makeTextElement(StringBuffer buf);
    public void makeTextElement(java.io.Writer writer) throws java.io.IOException;
    public void makeTextElement(java.io.PrintWriter writer);
    public void makeTextAttribute(StringBuffer buf);
    public void makeTextAttribute(java.io.Writer writer) throws java.io.IOException;
    public void makeTextAttribute(java.io.PrintWriter writer);
    public void setup(RStack stack);
    @Override
    public String toString();
    /**
     * Object.clone is protected; redeclaring it public lets code holding only this interface type
     * copy a node.
     */
    public Object clone();
}
// end of IVxmlEmotionMixed.java
