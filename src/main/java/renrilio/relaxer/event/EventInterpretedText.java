/*
 * Holds the string content of a "text" element and converts it to and from DOM nodes, parsed XML
 * input and markup text, following the same pattern as EventInterpretedScript. Each parsing input
 * is turned into a Document by UJAXP; its root element then reaches init, which keeps
 * URelaxer.getElementPropertyAsString of that element as content_. makeElement and makeDocument
 * rebuild a DOM "text" element from content_, while makeTextElement writes the escaped content
 * between literal tags to a StringBuffer, Writer or PrintWriter. The static match methods let a
 * caller walking an RStack test for this element shape and, with isMatchHungry, consume it.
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

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class EventInterpretedText implements Serializable, Cloneable, IEventInterpretedChoice {

    /**
     * The only state; it stays null on an instance from the empty constructor until setContent or
     * a setup call assigns it.
     */
    private String content_;

    /** empty constructor. */
    public EventInterpretedText() {
        super();
    }

    /** duplicate constructor. */
    public EventInterpretedText(EventInterpretedText source) {
        super();
        setup(source);
    }

    /** RStack constructor. */
    public EventInterpretedText(RStack stack) {
        super();
        setup(stack);
    }

    /** Document constructor. */
    public EventInterpretedText(Document doc) {
        super();
        // Reads the document's root element whatever its tag name, since init performs no name
        // check.
        setup(doc.getDocumentElement());
    }

    /** Element constructor. */
    public EventInterpretedText(Element element) {
        super();
        setup(element);
    }

    /** File constructor. */
    public EventInterpretedText(File file)
    throws IOException, SAXException, ParserConfigurationException {
        super();
        setup(file);
    }

    /** URI constructor. */
    public EventInterpretedText(String uri)
    throws IOException, SAXException, ParserConfigurationException {
        super();
        setup(uri);
    }

    /** URL constructor. */
    public EventInterpretedText(URL url)
    throws IOException, SAXException, ParserConfigurationException {
        super();
        setup(url);
    }

    /** InputStream constructor. */
    public EventInterpretedText(InputStream in)
    throws IOException, SAXException, ParserConfigurationException {
        super();
        setup(in);
    }

    /** InputSource constructor. */
    public EventInterpretedText(InputSource is)
    throws IOException, SAXException, ParserConfigurationException {
        super();
        setup(is);
    }

    /** Reader constructor. */
    public EventInterpretedText(Reader reader)
    throws IOException, SAXException, ParserConfigurationException {
        super();
        setup(reader);
    }

    /** duplicate setup. */
    public void setup(EventInterpretedText source) {
        // Shares the source's String reference, which is enough for a copy because String is
        // immutable.
        setContent(source.getContent());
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
        // Consumes one entry of the caller's stack through popElement, then reads that element.
        init(stack.popElement());
    }

    /** private setup. */
    private void init(Element element) {
        // Reassigns content_ on every call, so calling setup again on an existing object replaces
        // the old text.
        content_ = URelaxer.getElementPropertyAsString(element);
    }

    /** duplicate object. */
    public Object clone() {
        // Built through the duplicate constructor rather than Object.clone, so the copy is a new
        // EventInterpretedText holding the same content.
        return new EventInterpretedText(this);
    }

    /** output as a Document. */
    public void makeElement(Node parent) {
        // get target document
        Document doc;
        // Under DOM a Document has no owner document, so it serves as the factory itself; any
        // other node supplies its owner.
        if (parent instanceof Document) {
            doc = (Document) parent;
        } else {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElement("text");

        /* output child elements */
        URelaxer.setElementPropertyByString(element, this.content_);
        // The finished element is appended only after its content is set; appending to a Document
        // that already has a root element throws a DOM exception.
        parent.appendChild(element);
    }

    /** File interpreter. */
    public void setup(File file)
    throws IOException, SAXException, ParserConfigurationException {
        // Converts the path to a URL and delegates, so file and URL input share one parsing route.
        setup(file.toURL());
    }

    /** URI interpreter. */
    public void setup(String uri)
    throws IOException, SAXException, ParserConfigurationException {
        // Parses the string as a URI via UJAXP.getDocument and reads the root element of the
        // result.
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
        // Gives makeElement an empty Document, so the text element becomes its root.
        Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }

    public String getContent() {
        return content_;
    }
    public void setContent(String content) {
        this.content_ = content;
    }

    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    /**
     * Output is <text>, the content passed through getString and escapeCharData, then </text>; the
     * Writer and PrintWriter overloads mirror this sequence.
     */
    public void makeTextElement(StringBuffer buffer) {
        // open tag
        buffer.append("<text");
        // output child tag
        buffer.append(">");
        // output value
        buffer.append(URelaxer.escapeCharData(URelaxer.getString(getContent())));
        // close tag
        buffer.append("</text>");
    }

    public void makeTextElement(Writer buffer)
    throws IOException {
        // open tag
        buffer.write("<text");
        // output child tag
        buffer.write(">");
        // output value
        buffer.write(URelaxer.escapeCharData(URelaxer.getString(getContent())));
        // close tag
        buffer.write("</text>");
    }

    public void makeTextElement(PrintWriter buffer) {
        // open tag
        buffer.print("<text");
        // output child tag
        buffer.print(">");
        // output value
        buffer.print(URelaxer.escapeCharData(URelaxer.getString(getContent())));
        // close tag
        buffer.print("</text>");
    }

    /**
     * This element carries no attributes, so all three attribute writers produce no output.
     */
    public void makeTextAttribute(StringBuffer buffer) {
    }

    public void makeTextAttribute(Writer buffer)
    throws IOException {
    }

    public void makeTextAttribute(PrintWriter buffer) {
    }

    public String getContentAsString() {
        return URelaxer.getString(getContent());
    }
    public void setContentByString(String string) {
        setContent(string);
    }

    public String toString() {
        try {
            // Falls back to Object's default string if building the markup throws, so toString
            // does not raise the exception.
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }

    /**
     * Matches only a "text" element whose RStack reports empty; a child element rejects it.
     */
    public static boolean isMatch(Element element) {
        if (!URelaxer.isTargetElement(element, "text")) return false;
        // The check runs on its own stack built from the element, leaving the caller's position
        // untouched.
        RStack target = new RStack(element);

        // execute child elements
        if (!target.isEmptyElement()){
            return false;
        }
        // return when completed
        return true;
    }

    public static boolean isMatch(RStack stack) {
        Element element = stack.peekElement();
        // Returns false on an empty stack instead of failing.
        if (element == null) return false;
        return isMatch(element);
    }

    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) return false;
        if (isMatch(element)) {
            // Consumes the element only when it matched; a failed test leaves the stack unchanged
            // for the next alternative.
            stack.popElement(); // hungry
            return true;
        }
        return false; // not hungry
    }
}
