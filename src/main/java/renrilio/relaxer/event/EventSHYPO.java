package renrilio.relaxer.event;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Binds a "SHYPO" element, one sentence hypothesis: required RANK and SCORE, an optional GRAM
 * (the recognizer writes it only when recognizing with grammars), then an ordered run of zero or
 * more WHYPO children.
 */
public class EventSHYPO implements Serializable, Cloneable {
    /**
     * isMatch requires RANK and SCORE, but init does not check them and reads 0 for either if it
     * is absent.
     */
    private int RANK_;
    private float SCORE_;
    /** Null when the element has no GRAM; then none is written. */
    private Integer GRAM_;
    /** Holds EventWHYPO objects in document order. */
    private List WHYPO_ = new ArrayList();

    /** duplicate constructor. */
    public EventSHYPO(EventSHYPO source) {
        super();
        setup(source);
    }

    /** RStack constructor. */
    public EventSHYPO(RStack stack) {
        super();
        setup(stack);
    }

    /** duplicate setup. */
    public void setup(EventSHYPO source) {
        this.RANK_ = source.RANK_;
        this.SCORE_ = source.SCORE_;
        this.GRAM_ = source.GRAM_;
        // Each child is cloned rather than shared with the source.
        this.WHYPO_.clear();
        int size = source.WHYPO_.size();
        for (int i=0; i<size; i++) {
            WHYPO_.add(((EventWHYPO) source.WHYPO_.get(i)).clone());
        }
    }

    /** RStack setup. */
    public void setup(RStack stack) {
        // Pops the SHYPO from the caller's stack. Call isMatch first: on an empty stack the
        // element is null and init throws NullPointerException.
        init(stack.popElement());
    }

    /** private setup. */
    private void init(Element element) {
        // A fresh stack over this element's own children, so the caller's stack moves only by the
        // one element popped above.
        RStack stack = new RStack(element);
        // isMatch checks presence only, so non-numeric RANK, SCORE or GRAM text passes it and
        // throws NumberFormatException here.
        this.RANK_ = URelaxer.getAttributePropertyAsInt(element, "RANK");
        this.SCORE_ = URelaxer.getAttributePropertyAsFloat(element, "SCORE");
        this.GRAM_ = URelaxer.getAttributePropertyAsIntObject(element, "GRAM");
        // Cleared so calling setup again on the same object replaces the words rather than
        // appending to them.
        WHYPO_.clear();
        // As in EventPHYPO: takes consecutive WHYPO children and stops at the first other child.
        while (EventWHYPO.isMatch(stack)) {
            WHYPO_.add(new EventWHYPO(stack));
        }
    }

    /** duplicate object. */
    public Object clone() {
        return new EventSHYPO(this);
    }

    /** output as a Document. */
    public void makeElement(Node parent) {
        Document doc;
        // parent may be the Document itself when this becomes the root element.
        if (parent instanceof Document) {
            doc = (Document) parent;
        } else {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElement("SHYPO");
        URelaxer.setAttributePropertyByInt(element, "RANK", this.RANK_);
        URelaxer.setAttributePropertyByFloat(element, "SCORE", this.SCORE_);
        // Skipped when null, so a SHYPO read without GRAM is written back without it.
        if (this.GRAM_ != null) {
            URelaxer.setAttributePropertyByInt(element, "GRAM", this.GRAM_.intValue());
        }
        int size = WHYPO_.size();
        for (int i=0; i<size; i++) {
            ((EventWHYPO) WHYPO_.get(i)).makeElement(element);
        }
        parent.appendChild(element);
    }

    /**
     * Attributes appear in the order RANK, SCORE, GRAM, as the recognizer writes them. The three
     * overloads must write the same text.
     */
    public void makeTextElement(StringBuffer buffer) {
        buffer.append("<SHYPO");
        buffer.append(" RANK=\"");
        buffer.append(URelaxer.getString(RANK_));
        buffer.append("\"");
        buffer.append(" SCORE=\"");
        // Numbers are written unescaped; their text never holds &, < or ".
        buffer.append(URelaxer.getString(SCORE_));
        buffer.append("\"");
        if (GRAM_ != null) {
            buffer.append(" GRAM=\"");
            buffer.append(URelaxer.getString(GRAM_.intValue()));
            buffer.append("\"");
        }
        buffer.append(">");
        int size = WHYPO_.size();
        for (int i=0; i<size; i++) {
            ((EventWHYPO) WHYPO_.get(i)).makeTextElement(buffer);
        }
        buffer.append("</SHYPO>");
    }

    /**
     * Same text as the StringBuffer overload. An IOException part way through leaves a partial
     * element in the writer.
     */
    public void makeTextElement(Writer buffer)
    throws IOException {
        buffer.write("<SHYPO");
        buffer.write(" RANK=\"");
        buffer.write(URelaxer.getString(RANK_));
        buffer.write("\"");
        buffer.write(" SCORE=\"");
        buffer.write(URelaxer.getString(SCORE_));
        buffer.write("\"");
        if (GRAM_ != null) {
            buffer.write(" GRAM=\"");
            buffer.write(URelaxer.getString(GRAM_.intValue()));
            buffer.write("\"");
        }
        buffer.write(">");
        int size = WHYPO_.size();
        for (int i=0; i<size; i++) {
            ((EventWHYPO) WHYPO_.get(i)).makeTextElement(buffer);
        }
        buffer.write("</SHYPO>");
    }

    public void makeTextElement(PrintWriter buffer) {
        buffer.print("<SHYPO");
        buffer.print(" RANK=\"");
        buffer.print(URelaxer.getString(RANK_));
        buffer.print("\"");
        buffer.print(" SCORE=\"");
        buffer.print(URelaxer.getString(SCORE_));
        buffer.print("\"");
        if (GRAM_ != null) {
            buffer.print(" GRAM=\"");
            buffer.print(URelaxer.getString(GRAM_.intValue()));
            buffer.print("\"");
        }
        buffer.print(">");
        int size = WHYPO_.size();
        for (int i=0; i<size; i++) {
            ((EventWHYPO) WHYPO_.get(i)).makeTextElement(buffer);
        }
        buffer.print("</SHYPO>");
    }

    /**
     * Works on its own RStack. It needs the name SHYPO, RANK and SCORE, and any number of WHYPO
     * children with nothing else left over.
     */
    public static boolean isMatch(Element element) {
        // Only RANK and SCORE are checked; GRAM and any other attribute are neither required nor
        // rejected.
        if (!URelaxer.isTargetElement(element, "SHYPO")) return false;
        RStack target = new RStack(element);
        if (!URelaxer.hasAttributeHungry(target, "RANK")) return false;
        if (!URelaxer.hasAttributeHungry(target, "SCORE")) return false;
        // Greedily consumes WHYPO children; zero of them is still a match.
        while (EventWHYPO.isMatchHungry(target)) {
        }
        // Any child element other than WHYPO is left on the stack and rejects the SHYPO; text does
        // not count.
        return target.isEmptyElement();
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
        Element element = stack.peekElement();
        if (element == null) return false;
        if (isMatch(element)) {
            stack.popElement();
            return true;
        }
        return false;
    }
}
