/*
 * Holds the string content of a "script" element and moves it between DOM trees, parsed XML
 * sources and hand-built markup text. Every parsing constructor and setup overload ends in
 * setup(Element), which stores what URelaxer.getElementPropertyAsString returns for the element in
 * content_. File, URI, URL, stream and reader inputs are first parsed into a Document by UJAXP,
 * and only that Document's root element is read. Output goes the other way: makeElement builds a
 * DOM element from content_, and the makeTextElement overloads write the same element as escaped
 * text. The static isMatch and isMatchHungry methods test whether an element, or the top of an
 * RStack, has the script shape; the hungry variant also pops it on success.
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

public class EventInterpretedScript implements Serializable, Cloneable, IEventInterpretedChoice {

    /**
     * Text payload of the element; null until a setup or setContent call assigns it, and replaced
     * outright on each init.
     */
    private String content_;

    /** empty constructor. */
    public EventInterpretedScript() {
        super();
    }

    /** duplicate constructor. */
    public EventInterpretedScript(EventInterpretedScript source) {
        super();
        setup(source);
    }

    /** RStack constructor. */
    public EventInterpretedScript(RStack stack) {
        super();
        setup(stack);
    }

    /** Document constructor. */
    public EventInterpretedScript(Document doc) {
        super();
        // Only the root element is read, and init does not check its name, so a root with any tag
        // is accepted; call isMatch first when the shape matters.
        setup(doc.getDocumentElement());
    }

    /** Element constructor. */
    public EventInterpretedScript(Element element) {
        super();
        setup(element);
    }

    /** File constructor. */
    public EventInterpretedScript(File file)
    throws IOException, SAXException, ParserConfigurationException {
        super();
        setup(file);
    }

    /** URI constructor. */
    public EventInterpretedScript(String uri)
    throws IOException, SAXException, ParserConfigurationException {
        super();
        setup(uri);
    }

    /** URL constructor. */
    public EventInterpretedScript(URL url)
    throws IOException, SAXException, ParserConfigurationException {
        super();
        setup(url);
    }

    /** InputStream constructor. */
    public EventInterpretedScript(InputStream in)
    throws IOException, SAXException, ParserConfigurationException {
        super();
        setup(in);
    }

    /** InputSource constructor. */
    public EventInterpretedScript(InputSource is)
    throws IOException, SAXException, ParserConfigurationException {
        super();
        setup(is);
    }

    /** Reader constructor. */
    public EventInterpretedScript(Reader reader)
    throws IOException, SAXException, ParserConfigurationException {
        super();
        setup(reader);
    }

    /** duplicate setup. */
    public void setup(EventInterpretedScript source) {
        // Copies the content reference; because String is immutable, the copy and the source can
        // then change their content independently.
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
        // popElement removes the top element, so the caller's stack moves on by one entry before
        // init reads that element.
        init(stack.popElement());
    }

    /** private setup. */
    private void init(Element element) {
        content_ = URelaxer.getElementPropertyAsString(element);
    }

    /** duplicate object. */
    public Object clone() {
        // Goes through the duplicate constructor, so the result is a new instance carrying the
        // same content rather than an Object.clone field copy.
        return new EventInterpretedScript(this);
    }

    /** output as a Document. */
    public void makeElement(Node parent) {
        // get target document
        Document doc;
        // A Document's getOwnerDocument returns null under DOM, so a Document parent has to be
        // used directly as the node factory.
        if (parent instanceof Document) {
            doc = (Document) parent;
        } else {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElement("script");

        /* output child elements */
        URelaxer.setElementPropertyByString(element, this.content_);
        // Attached last, after the content is set; if parent is a Document that already has a root
        // element, DOM refuses a second root and throws.
        parent.appendChild(element);
    }

    /** File interpreter. */
    public void setup(File file)
    throws IOException, SAXException, ParserConfigurationException {
        // Turns the path into a URL and parses through the URL overload, so read errors surface
        // from there as IOException.
        setup(file.toURL());
    }

    /** URI interpreter. */
    public void setup(String uri)
    throws IOException, SAXException, ParserConfigurationException {
        // The string is passed to UJAXP.getDocument as a URI; the parsed Document then goes
        // through setup(Document).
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
        // The new Document receives the script element as its root, so the append in makeElement
        // has no existing root to clash with.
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
     * Writes <script>content</script>, with the content passed through getString and then
     * escapeCharData; the Writer and PrintWriter overloads repeat these steps in the same order.
     */
    public void makeTextElement(StringBuffer buffer) {
        // open tag
        buffer.append("<script");
        // output child tag
        buffer.append(">");
        // output value
        buffer.append(URelaxer.escapeCharData(URelaxer.getString(getContent())));
        // close tag
        buffer.append("</script>");
    }

    public void makeTextElement(Writer buffer)
    throws IOException {
        // open tag
        buffer.write("<script");
        // output child tag
        buffer.write(">");
        // output value
        buffer.write(URelaxer.escapeCharData(URelaxer.getString(getContent())));
        // close tag
        buffer.write("</script>");
    }

    public void makeTextElement(PrintWriter buffer) {
        // open tag
        buffer.print("<script");
        // output child tag
        buffer.print(">");
        // output value
        buffer.print(URelaxer.escapeCharData(URelaxer.getString(getContent())));
        // close tag
        buffer.print("</script>");
    }

    /**
     * makeTextElement emits no attributes for this element, and these three overloads likewise
     * write nothing.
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
            // Any exception raised while building the text is caught and Object's default
            // class-and-hash string is returned instead, so toString does not propagate it.
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }

    /**
     * Accepts only an element named "script" whose RStack reports empty; a child element in it
     * rejects the match.
     */
    public static boolean isMatch(Element element) {
        if (!URelaxer.isTargetElement(element, "script")) return false;
        // A new stack over the element's own contents; the check never touches any stack the
        // caller holds.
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
        // An exhausted stack, where peekElement gives null, counts as a non-match rather than an
        // error.
        if (element == null) return false;
        return isMatch(element);
    }

    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) return false;
        if (isMatch(element)) {
            // Pops only after a successful match; on failure the stack stays where it was, so the
            // caller can try another alternative at the same position.
            stack.popElement(); // hungry
            return true;
        }
        return false; // not hungry
    }
}
