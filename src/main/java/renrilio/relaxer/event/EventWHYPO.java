package renrilio.relaxer.event;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.Writer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Binds an empty "WHYPO" element, one word of a hypothesis: WORD, CLASSID, PHONE and CM, each
 * optional because the recognizer writes each only when asked to (and never CM inside PHYPO).
 * An absent attribute is null and is not written.
 */
public class EventWHYPO implements Serializable, Cloneable {
    /**
     * Every field is null when its attribute was absent, and makeElement and makeTextElement then
     * leave it out.
     */
    private String WORD_;
    /** Text, not a number: with an N-gram model the recognizer writes a word entry here. */
    private String CLASSID_;
    private String PHONE_;
    /** Confidence measure. */
    private Float CM_;

    /** duplicate constructor. */
    public EventWHYPO(EventWHYPO source) {
        super();
        setup(source);
    }

    /** RStack constructor. */
    public EventWHYPO(RStack stack) {
        super();
        setup(stack);
    }

    /** duplicate setup. */
    public void setup(EventWHYPO source) {
        // String and Float are immutable, so copying the references gives an independent copy.
        this.WORD_ = source.WORD_;
        this.CLASSID_ = source.CLASSID_;
        this.PHONE_ = source.PHONE_;
        this.CM_ = source.CM_;
    }

    /** RStack setup. */
    public void setup(RStack stack) {
        init(stack.popElement());
    }

    /** private setup. */
    private void init(Element element) {
        // Null when absent and "" when present but empty; the two are written back differently.
        this.WORD_ = URelaxer.getAttributePropertyAsString(element, "WORD");
        this.CLASSID_ = URelaxer.getAttributePropertyAsString(element, "CLASSID");
        this.PHONE_ = URelaxer.getAttributePropertyAsString(element, "PHONE");
        // Text that is not a float throws NumberFormatException; isMatch does not look at
        // attribute values.
        this.CM_ = URelaxer.getAttributePropertyAsFloatObject(element, "CM");
    }

    /** duplicate object. */
    public Object clone() {
        return new EventWHYPO(this);
    }

    /** output as a Document. */
    public void makeElement(Node parent) {
        Document doc;
        if (parent instanceof Document) {
            doc = (Document) parent;
        } else {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElement("WHYPO");
        // Null attributes are left off, so an absent attribute stays absent after a round trip.
        if (this.WORD_ != null) {
            URelaxer.setAttributePropertyByString(element, "WORD", this.WORD_);
        }
        if (this.CLASSID_ != null) {
            URelaxer.setAttributePropertyByString(element, "CLASSID", this.CLASSID_);
        }
        if (this.PHONE_ != null) {
            URelaxer.setAttributePropertyByString(element, "PHONE", this.PHONE_);
        }
        if (this.CM_ != null) {
            URelaxer.setAttributePropertyByFloat(element, "CM", this.CM_.floatValue());
        }
        parent.appendChild(element);
    }

    /**
     * Attributes appear in the order WORD, CLASSID, PHONE, CM, as the recognizer writes them.
     * Open and close tags are written though the element is empty. The three overloads must write
     * the same text.
     */
    public void makeTextElement(StringBuffer buffer) {
        buffer.append("<WHYPO");
        if (WORD_ != null) {
            buffer.append(" WORD=\"");
            // Escaped for the double quotes around it: a WORD of a"b<c is written a&quot;b&lt;c.
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(WORD_)));
            buffer.append("\"");
        }
        if (CLASSID_ != null) {
            buffer.append(" CLASSID=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(CLASSID_)));
            buffer.append("\"");
        }
        if (PHONE_ != null) {
            buffer.append(" PHONE=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(PHONE_)));
            buffer.append("\"");
        }
        if (CM_ != null) {
            buffer.append(" CM=\"");
            // CM is written unescaped; float text holds no &, < or ".
            buffer.append(URelaxer.getString(CM_.floatValue()));
            buffer.append("\"");
        }
        // With WORD x and CM 0.5 the output is <WHYPO WORD="x" CM="0.5"></WHYPO>.
        buffer.append(">");
        buffer.append("</WHYPO>");
    }

    /**
     * An IOException part way through leaves a partial element in the writer.
     */
    public void makeTextElement(Writer buffer)
    throws IOException {
        buffer.write("<WHYPO");
        if (WORD_ != null) {
            buffer.write(" WORD=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(WORD_)));
            buffer.write("\"");
        }
        if (CLASSID_ != null) {
            buffer.write(" CLASSID=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(CLASSID_)));
            buffer.write("\"");
        }
        if (PHONE_ != null) {
            buffer.write(" PHONE=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(PHONE_)));
            buffer.write("\"");
        }
        if (CM_ != null) {
            buffer.write(" CM=\"");
            buffer.write(URelaxer.getString(CM_.floatValue()));
            buffer.write("\"");
        }
        buffer.write(">");
        buffer.write("</WHYPO>");
    }

    public void makeTextElement(PrintWriter buffer) {
        buffer.print("<WHYPO");
        if (WORD_ != null) {
            buffer.print(" WORD=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(WORD_)));
            buffer.print("\"");
        }
        if (CLASSID_ != null) {
            buffer.print(" CLASSID=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(CLASSID_)));
            buffer.print("\"");
        }
        if (PHONE_ != null) {
            buffer.print(" PHONE=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(PHONE_)));
            buffer.print("\"");
        }
        if (CM_ != null) {
            buffer.print(" CM=\"");
            buffer.print(URelaxer.getString(CM_.floatValue()));
            buffer.print("\"");
        }
        buffer.print(">");
        buffer.print("</WHYPO>");
    }

    /**
     * Needs the name WHYPO and no child element; no attribute is required.
     */
    public static boolean isMatch(Element element) {
        if (!URelaxer.isTargetElement(element, "WHYPO")) return false;
        // Attributes are not checked, so unknown ones are accepted. A child element rejects the
        // WHYPO; text does not.
        return new RStack(element).isEmptyElement();
    }

    public static boolean isMatch(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) return false;
        return isMatch(element);
    }

    /**
     * Pops only on success, leaving the stack intact for other alternatives when the check fails.
     */
    public static boolean isMatchHungry(RStack stack) {
        // Null means the stack has no child element left, which is no match.
        Element element = stack.peekElement();
        if (element == null) return false;
        if (isMatch(element)) {
            stack.popElement();
            return true;
        }
        return false;
    }
}
