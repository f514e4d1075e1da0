/*
 * Models a PHYPO element: four numeric attributes (FRAME, PASS, SCORE, TIME) and an ordered list
 * of EventWHYPO children, read from XML and written back to it. Every input path ends in init,
 * which records the source element, reads the four attributes through URelaxer, and then builds
 * EventWHYPO objects from the element's own RStack while EventWHYPO.isMatch accepts the next
 * entry. makeElement and the makeTextElement overloads emit the attributes in a fixed order and
 * then each child in list order, leaving child output to EventWHYPO. The static isMatch checks the
 * shape before construction: the tag name, all four attributes, any number of WHYPO children and
 * nothing left over.
 */
package renrilio.relaxer.event;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class EventPHYPO implements Serializable, Cloneable, IEventRECOGOUTChoice {
    /**
     * Attribute values held as primitives, so they read 0 or 0.0f until init or a setter assigns
     * them.
     */
    private int FRAME_;
    private int PASS_;
    private float SCORE_;
    private int TIME_;
    /**
     * Raw List kept in document order; every reader casts its entries to EventWHYPO, so only
     * EventWHYPO objects may be stored in it.
     */
    private List WHYPO_ = new ArrayList();

    /**
     * The element init last read, returned by rGetElement; it stays null on objects from the empty
     * or duplicate constructor, because setup(EventPHYPO) does not copy it.
     */
    private Element xmlElement;
    /** empty constructor. */
    public EventPHYPO() {
        super();
    }

    /** duplicate constructor. */
    public EventPHYPO(EventPHYPO source) {
        super();
        setup(source);
    }

    /** RStack constructor. */
    public EventPHYPO(RStack stack) {
        super();
        setup(stack);
    }

    /** Document constructor. */
    public EventPHYPO(Document doc) {
        super();
        setup(doc.getDocumentElement());
    }

    /** Element constructor. */
    public EventPHYPO(Element element) {
        super();
        setup(element);
    }

    /** File constructor. */
    public EventPHYPO(File file)
    throws IOException, SAXException, ParserConfigurationException {
        super();
        setup(file);
    }

    /** URI constructor. */
    public EventPHYPO(String uri)
    throws IOException, SAXException, ParserConfigurationException {
        super();
        setup(uri);
    }

    /** URL constructor. */
    public EventPHYPO(URL url)
    throws IOException, SAXException, ParserConfigurationException {
        super();
        setup(url);
    }

    /** InputStream constructor. */
    public EventPHYPO(InputStream in)
    throws IOException, SAXException, ParserConfigurationException {
        super();
        setup(in);
    }

    /** InputSource constructor. */
    public EventPHYPO(InputSource is)
    throws IOException, SAXException, ParserConfigurationException {
        super();
        setup(is);
    }

    /** Reader constructor. */
    public EventPHYPO(Reader reader)
    throws IOException, SAXException, ParserConfigurationException {
        super();
        setup(reader);
    }

    /** duplicate setup. */
    public void setup(EventPHYPO source) {
        this.FRAME_ = source.FRAME_;
        this.PASS_ = source.PASS_;
        this.SCORE_ = source.SCORE_;
        this.TIME_ = source.TIME_;
        // Cleared before copying so the existing children are replaced rather than added to; each
        // child stored is the result of clone on the source's child, not the source's own
        // instance.
        this.WHYPO_.clear();
        int size = source.WHYPO_.size();
        for(int i=0; i<size; i++) {
            addWHYPO((EventWHYPO)(source.getWHYPO(i).clone()));
        }
    }

    /** Document setup. */
    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }

    /** Element setup. */
    public void setup(Element element) {
        init(element);
    }

    /** RStack setup. */
    public void setup(RStack stack) {
        init(stack.popElement());
    }

    /** private setup. */
    private void init(Element element) {
        // Stored before any parsing so that rGetElement returns the element this object was last
        // read from.
        this.xmlElement = element;
        // A separate stack over this element's contents drives the child parsing, independent of
        // any stack the caller holds.
        RStack stack = new RStack(element);
        this.FRAME_ = URelaxer.getAttributePropertyAsInt(element, "FRAME");
        this.PASS_ = URelaxer.getAttributePropertyAsInt(element, "PASS");
        this.SCORE_ = URelaxer.getAttributePropertyAsFloat(element, "SCORE");
        this.TIME_ = URelaxer.getAttributePropertyAsInt(element, "TIME");
        // Cleared so that running setup again on an existing object replaces its children instead
        // of adding to them.
        WHYPO_.clear();
        // Collects leading WHYPO children in order while EventWHYPO.isMatch accepts the stack's
        // top entry; the first rejected entry ends the loop. Example: children WHYPO, WHYPO, then
        // another tag give a list of two.
        while (EventWHYPO.isMatch(stack)) {
            addWHYPO(new EventWHYPO(stack));
        }
    }

    /** duplicate object. */
    public Object clone() {
        return new EventPHYPO(this);
    }

    /** output as a Document. */
    public void makeElement(Node parent) {
        // get target document
        Document doc;
        // A Document has no owner document under DOM, so it must act as the factory; any other
        // node lends its owner.
        if (parent instanceof Document) {
            doc = (Document) parent;
        } else {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElement("PHYPO");

        /* output child elements */
        URelaxer.setAttributePropertyByInt(element, "FRAME", this.FRAME_);
        URelaxer.setAttributePropertyByInt(element, "PASS", this.PASS_);
        URelaxer.setAttributePropertyByFloat(element, "SCORE", this.SCORE_);
        URelaxer.setAttributePropertyByInt(element, "TIME", this.TIME_);
        // Each child appends its own element under this one in list order, so getWHYPO(0) becomes
        // the first child element.
        int size = WHYPO_.size();
        for (int i=0; i<size; i++) {
            EventWHYPO value = (EventWHYPO)WHYPO_.get(i);
            value.makeElement(element);
        }
        // Attached to the parent only once it is fully built with attributes and children.
        parent.appendChild(element);
    }

    /** File interpreter. */
    public void setup(File file)
    throws IOException, SAXException, ParserConfigurationException {
        setup(file.toURL());
    }

    /** URI interpreter. */
    public void setup(String uri)
    throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(uri, 0));
    }

    /** URL interpreter. */
    public void setup(URL url)
    throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(url, 0));
    }

    /** InputStream interpreter. */
    public void setup(InputStream in)
    throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(in, 0));
    }

    public void setup(InputSource is)
    throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(is, 0));
    }

    /** Reader interpreter. */
    public void setup(Reader reader)
    throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(reader, 0));
    }

    public Document makeDocument() throws ParserConfigurationException {
        // A new Document takes the PHYPO element as its root.
        Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }

    public int getFRAME() {
        return FRAME_;
    }
    public void setFRAME(int FRAME) {
        this.FRAME_ = FRAME;
    }
    /**
     * Each call boxes a new wrapper; the setters taking a wrapper unbox it, so passing null throws
     * NullPointerException.
     */
    public Integer getFRAMEAsInteger() {
        return new Integer(FRAME_);
    }
    public void setFRAME(Integer FRAME) {
        this.FRAME_ = FRAME.intValue();
    }
    public int getPASS() {
        return PASS_;
    }
    public void setPASS(int PASS) {
        this.PASS_ = PASS;
    }
    public Integer getPASSAsInteger() {
        return new Integer(PASS_);
    }
    public void setPASS(Integer PASS) {
        this.PASS_ = PASS.intValue();
    }
    public float getSCORE() {
        return SCORE_;
    }
    public void setSCORE(float SCORE) {
        this.SCORE_ = SCORE;
    }
    public Float getSCOREAsFloat() {
        return new Float(SCORE_);
    }
    public void setSCORE(Float SCORE) {
        this.SCORE_ = SCORE.floatValue();
    }
    public int getTIME() {
        return TIME_;
    }
    public void setTIME(int TIME) {
        this.TIME_ = TIME;
    }
    public Integer getTIMEAsInteger() {
        return new Integer(TIME_);
    }
    public void setTIME(Integer TIME) {
        this.TIME_ = TIME.intValue();
    }
    /**
     * Returns a new array on each call, filled by toArray into an array of exactly the list's
     * size; its entries are the same instances the list holds, so changing one changes this
     * object.
     */
    public EventWHYPO[] getWHYPO() {
        EventWHYPO[] array = new EventWHYPO[WHYPO_.size()];
        return (EventWHYPO[]) WHYPO_.toArray(array);
    }
    /**
     * Replaces the whole list with the array's entries in order, stored as given rather than
     * cloned; a null array throws NullPointerException at WHYPO.length after the list has already
     * been cleared.
     */
    public void setWHYPO(EventWHYPO[] WHYPO) {
        WHYPO_.clear();
        for (int i=0; i<WHYPO.length; i++) {
            addWHYPO(WHYPO[i]);
        }
    }
    /**
     * Leaves exactly one child, the one given.
     */
    public void setWHYPO(EventWHYPO WHYPO) {
        WHYPO_.clear();
        addWHYPO(WHYPO);
    }
    public void addWHYPO(EventWHYPO WHYPO) {
        WHYPO_.add(WHYPO);
    }
    public void addWHYPO(EventWHYPO[] WHYPO) {
        for (int i=0; i<WHYPO.length; i++) {
            addWHYPO(WHYPO[i]);
        }
    }
    public int sizeWHYPO() {
        return WHYPO_.size();
    }
    /**
     * Indexed access follows List rules: an index outside the list throws
     * IndexOutOfBoundsException.
     */
    public EventWHYPO getWHYPO(int index) {
        return (EventWHYPO) WHYPO_.get(index);
    }
    public void setWHYPO(int index, EventWHYPO WHYPO) {
        WHYPO_.set(index, WHYPO);
    }
    public void addWHYPO(int index, EventWHYPO WHYPO) {
        WHYPO_.add(index, WHYPO);
    }
    public void removeWHYPO(int index) {
        WHYPO_.remove(index);
    }
    /**
     * Removes only the first entry for which equals holds; if no entry matches, the list stays as
     * it was.
     */
    public void removeWHYPO(EventWHYPO WHYPO) {
        WHYPO_.remove(WHYPO);
    }
    public void clearWHYPO() {
        WHYPO_.clear();
    }

    /**
     * Returns the element recorded by init, still part of its source DOM tree; null when this
     * object was not read from XML.
     */
    public Element rGetElement() {
        return xmlElement;
    }
    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    /**
     * Writes the open tag with the four attributes in fixed order, then each child's text in list
     * order, then the close tag; with no children the result ends in "></PHYPO>" rather than a
     * self-closing tag. The attribute values pass through URelaxer.getString only, with no
     * escapeCharData step.
     */
    public void makeTextElement(StringBuffer buffer) {
        // open tag
        buffer.append("<PHYPO");
        // output attributes
        buffer.append(" FRAME=\"");
        buffer.append(URelaxer.getString(getFRAME()));
        buffer.append("\"");
        buffer.append(" PASS=\"");
        buffer.append(URelaxer.getString(getPASS()));
        buffer.append("\"");
        buffer.append(" SCORE=\"");
        buffer.append(URelaxer.getString(getSCORE()));
        buffer.append("\"");
        buffer.append(" TIME=\"");
        buffer.append(URelaxer.getString(getTIME()));
        buffer.append("\"");
        // output child tag
        buffer.append(">");
        int size = WHYPO_.size();
        for (int i=0; i<size; i++) {
            EventWHYPO value = (EventWHYPO)WHYPO_.get(i);
            value.makeTextElement(buffer);
        }
        // close tag
        buffer.append("</PHYPO>");
    }

    /**
     * Produces the same sequence as the StringBuffer overload, written directly to the Writer; an
     * IOException partway through leaves a partial element already written.
     */
    public void makeTextElement(Writer buffer)
    throws IOException {
        // open tag
        buffer.write("<PHYPO");
        // output attributes
        buffer.write(" FRAME=\"");
        buffer.write(URelaxer.getString(getFRAME()));
        buffer.write("\"");
        buffer.write(" PASS=\"");
        buffer.write(URelaxer.getString(getPASS()));
        buffer.write("\"");
        buffer.write(" SCORE=\"");
        buffer.write(URelaxer.getString(getSCORE()));
        buffer.write("\"");
        buffer.write(" TIME=\"");
        buffer.write(URelaxer.getString(getTIME()));
        buffer.write("\"");
        // output child tag
        buffer.write(">");
        int size = WHYPO_.size();
        for (int i=0; i<size; i++) {
            EventWHYPO value = (EventWHYPO)WHYPO_.get(i);
            value.makeTextElement(buffer);
        }
        // close tag
        buffer.write("</PHYPO>");
    }

    /**
     * PrintWriter.print does not throw, so write failures here show up only through the
     * PrintWriter's checkError.
     */
    public void makeTextElement(PrintWriter buffer) {
        // open tag
        buffer.print("<PHYPO");
        // output attributes
        buffer.print(" FRAME=\"");
        buffer.print(URelaxer.getString(getFRAME()));
        buffer.print("\"");
        buffer.print(" PASS=\"");
        buffer.print(URelaxer.getString(getPASS()));
        buffer.print("\"");
        buffer.print(" SCORE=\"");
        buffer.print(URelaxer.getString(getSCORE()));
        buffer.print("\"");
        buffer.print(" TIME=\"");
        buffer.print(URelaxer.getString(getTIME()));
        buffer.print("\"");
        // output child tag
        buffer.print(">");
        int size = WHYPO_.size();
        for (int i=0; i<size; i++) {
            EventWHYPO value = (EventWHYPO)WHYPO_.get(i);
            value.makeTextElement(buffer);
        }
        // close tag
        buffer.print("</PHYPO>");
    }

    /**
     * Writes nothing; the attributes are emitted inside makeTextElement itself.
     */
    public void makeTextAttribute(StringBuffer buffer) {
    }

    public void makeTextAttribute(Writer buffer)
    throws IOException {
    }

    public void makeTextAttribute(PrintWriter buffer) {
    }

    public String getFRAMEAsString() {
        return URelaxer.getString(getFRAME());
    }
    public String getPASSAsString() {
        return URelaxer.getString(getPASS());
    }
    public String getSCOREAsString() {
        return URelaxer.getString(getSCORE());
    }
    public String getTIMEAsString() {
        return URelaxer.getString(getTIME());
    }
    /**
     * Integer.parseInt throws NumberFormatException for null, surrounding spaces or non-decimal
     * text, leaving the field unchanged; "12" sets FRAME to 12.
     */
    public void setFRAMEByString(String string) {
        setFRAME(Integer.parseInt(string));
    }
    public void setPASSByString(String string) {
        setPASS(Integer.parseInt(string));
    }
    /**
     * Float.parseFloat trims whitespace and accepts forms such as "-2.5" or "1e3"; null throws
     * NullPointerException.
     */
    public void setSCOREByString(String string) {
        setSCORE(Float.parseFloat(string));
    }
    public void setTIMEByString(String string) {
        setTIME(Integer.parseInt(string));
    }

    public String toString() {
        // A failure while building the text falls back to Object's default string instead of
        // propagating.
        try {
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }

    public static boolean isMatch(Element element) {
        // The checks run in order and stop at the first failure: tag name, then each of the four
        // attributes, then the WHYPO run, then leftover content.
        if (!URelaxer.isTargetElement(element, "PHYPO")) return false;
        RStack target = new RStack(element);
        boolean matched = false; // at least 4 attributes match
        matched = false;
        // All four required attributes are probed against the same target stack; a single missing
        // one returns false at once.
        if (!URelaxer.hasAttributeHungry(target, "FRAME" )) return false;
        matched = true;
        matched = false;
        if (!URelaxer.hasAttributeHungry(target, "PASS" )) return false;
        matched = true;
        matched = false;
        if (!URelaxer.hasAttributeHungry(target, "SCORE" )) return false;
        matched = true;
        matched = false;
        if (!URelaxer.hasAttributeHungry(target, "TIME" )) return false;
        matched = true;

        // execute child elements
        matched = false; // at least 0 elements match
        // Zero children is allowed; each isMatchHungry success pops one child, so the loop moves
        // over consecutive WHYPO entries and stops at the first one that does not match.
        while (EventWHYPO.isMatchHungry(target)) {
            matched = true;
        }
        // Content still left after the WHYPO run rejects the element; for example, a PHYPO with
        // all four attributes and an unrelated child element after its WHYPOs fails here.
        if (!target.isEmptyElement()){
            return false;
        }
        // return when completed
        return true;
    }

    public static boolean isMatch(RStack stack) {
        Element element = stack.peekElement();
        // An empty stack, where peekElement gives null, counts as a non-match.
        if (element == null) return false;
        return isMatch(element);
    }

    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) return false;
        if (isMatch(element)) {
            // Pops only after a full match, so a rejected PHYPO leaves the caller's stack position
            // unchanged.
            stack.popElement(); // hungry
            return true;
        }
        return false; // not hungry
    }
}
