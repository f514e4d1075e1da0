/*
 * Declares a visitable node built under a DOM parent, filled from an RStack, and printable as
 * element or attribute text.
 */
package renrilio.relaxer.vxml20;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import org.w3c.dom.Node;

public interface IVxmlVoiceMixed extends IRVisitable, IRNode {
    void makeElement(Node parent);

    void makeTextElement(StringBuffer buffer);

    void makeTextElement(Writer buffer)
                         throws IOException;

    void makeTextElement(PrintWriter out);

    void makeTextAttribute(StringBuffer buffer);

    void makeTextAttribute(Writer buffer) throws IOException;

    void makeTextAttribute(PrintWriter out);

    void setup(RStack rstack);

    String toString();

    /**
     * Because Object's clone is protected, declaring it here forces implementers to provide a
     * public clone.
     */
    Object clone();
}
