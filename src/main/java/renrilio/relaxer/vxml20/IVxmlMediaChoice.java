package renrilio.relaxer.vxml20;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import org.w3c.dom.Node;

/**
 ** interface to element MediaChoice.<br>
 **/

public interface IVxmlMediaChoice extends IRVisitable, IRNode {

    /** MediaChoice -&gt; DOM **/
    void makeElement(Node node);

    /** MediaChoice -&gt; StringBuffer */
    void makeTextElement(StringBuffer buf);

    /** MediaChoice -&gt; java.io.Writer */
    void makeTextElement(Writer writer) throws IOException;

    /** MediaChoice -&gt; java.io.PrintWriter */
    void makeTextElement(PrintWriter writer);

    /** MediaChoice -&gt; StringBuffer */
    void makeTextAttribute(StringBuffer buf);

    /** MediaChoice -&gt; java.io.Writer */
    void makeTextAttribute(Writer writer) throws IOException;

    /** MediaChoice -&gt; java.io.PrintWriter */
    void makeTextAttribute(PrintWriter writer);

    /** Stack -&gt; MediaChoice **/
    void setup(RStack stack);

    /**
     * Object.clone is protected. Declaring it here lets callers clone through this interface type,
     * and implementing classes must make it public. The result is typed Object and needs a cast.
     */
    Object clone();

    /**
     * Reads back the RNSContext held by this node. Nothing in this interface requires it to be
     * non-null, so callers should not assume one has been set.
     */
    RNSContext rGetRNSContext();
    /**
     * Stores the given RNSContext on this node. The interface sets no rule for null; accepting or
     * rejecting it is left to each implementation.
     */
    void rSetRNSContext(RNSContext context);
    /** @return {@link java.lang.String} **/
    String makeTextDocument();

    /**
     * Redeclared only to keep it in the contract. Every implementation already has toString from
     * Object, so this line forces no override.
     */
    String toString();

}

// end of IVxmlMediaChoice.java
