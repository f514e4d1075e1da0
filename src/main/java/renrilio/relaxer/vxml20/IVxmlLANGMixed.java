package renrilio.relaxer.vxml20;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import org.w3c.dom.Node;

/**
 ** interface to element LANGMixed.<br>
 **/

public interface IVxmlLANGMixed extends IRVisitable, IRNode {

    /** LANGMixed -&gt; DOM **/
    void makeElement(Node node);

    /** LANGMixed -&gt; StringBuffer */
    void makeTextElement(StringBuffer buf);

    /** LANGMixed -&gt; java.io.Writer */
    void makeTextElement(Writer writer) throws IOException;

    /** LANGMixed -&gt; java.io.PrintWriter */
    void makeTextElement(PrintWriter writer);

    /** LANGMixed -&gt; StringBuffer */
    void makeTextAttribute(StringBuffer buf);

    /** LANGMixed -&gt; java.io.Writer */
    void makeTextAttribute(Writer writer) throws IOException;

    /** LANGMixed -&gt; java.io.PrintWriter */
    void makeTextAttribute(PrintWriter writer);

    /** Stack -&gt; LANGMixed **/
    void setup(RStack stack);

    /**
     * Redeclared only to keep it in the contract. Every implementation already has toString from
     * Object, so this line forces no override.
     */
    String toString();

    /**
     * Object.clone is protected. Declaring it here lets callers clone through this interface type,
     * and implementing classes must make it public. The result is typed Object and needs a cast.
     */
    Object clone();

}

// end of IVxmlLANGMixed.java
