/*
 * Maps a VoiceXML "help" element to an object that holds its optional count and cond attributes
 * and an ordered list of mixed child nodes, and maps it back. Files, URIs, URLs, streams, readers
 * and SAX sources are parsed namespace-aware into a DOM Document. The root element of that
 * Document goes through init, which reads the attributes and then walks the children through an
 * RStack, building one typed child for each match. Output runs the other way: makeElement builds
 * DOM nodes and the makeTextElement overloads write markup, and both hand each child to its own
 * method of the same name. Static isMatch checks let a parent decide whether an element fits this
 * content model, and the add and set methods point each child's parent link back here.
 */
package renrilio.relaxer.vxml20;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * Class VxmlHelp
 */

public class VxmlHelp 
        implements Serializable, Cloneable, IRNSContainer, IRVisitable, IRNode, IVxmlMenuMixed, 
                IVxmlMenuMixedChoice, IVxmlVxmlChoice, IVxmlObjectMixed, IVxmlObjectMixedChoice, IVxmlSubdialogMixed, 
                IVxmlSubdialogMixedChoice, IVxmlRecordMixed, IVxmlRecordMixedChoice, IVxmlTransferMixed, IVxmlTransferMixedChoice, 
                IVxmlFieldMixed, IVxmlFieldMixedChoice, IVxmlInitialMixed, IVxmlInitialMixedChoice, IVxmlFormChoice {

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * RNSContext
     */
    private RNSContext rNSContext_ = new RNSContext(this, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");

    /**
     * Field count_
     */
    private java.lang.String count_;

    /**
     * Field cond_
     */
    private java.lang.String cond_;

    /**
     * Field content_
     */
    private java.util.List content_ = new java.util.ArrayList();

    /**
     * The xmlElement
     */
    private org.w3c.dom.Element xmlElement;

    //----------------/
    //- Constructors -/
    //----------------/

    /**
     * Constructor
     */
    public VxmlHelp() {
        // Leaves both attributes null and the content list empty, so serializing now gives an
        // element with no attributes and no children.
        super();
    }

    /**
     * Clone constructor
     */
    public VxmlHelp(VxmlHelp source) {
        // Copies from another instance through setup(VxmlHelp), which deep-clones the children;
        // this is the path clone() uses.
        super();
        setup(source);
    }

    /**
     * Init constructor
     */
    public VxmlHelp(RStack stack) {
        // Pops the next element off the given stack and reads it through init, so a parent's parse
        // loop moves past this element.
        super();
        setup(stack);
    }

    /**
     * DOM constructor
     */
    public VxmlHelp(org.w3c.dom.Document doc) {
        // Reads from the document's root element, so the root itself must be the help element.
        super();
        setup(doc.getDocumentElement());
    }

    /**
     * DOM constructor
     */
    public VxmlHelp(org.w3c.dom.Element element) {
        super();
        setup(element);
    }

    /**
     * File constructor
     */
    public VxmlHelp(java.io.File file)
            throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        // Each stream-style constructor forwards to the setup overload of the same type, which
        // parses into a Document first and so can throw the parser and I/O exceptions declared
        // here.
        super();
        setup(file);
    }

    /**
     * URI constructor
     */
    public VxmlHelp(String uri)
            throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        super();
        setup(uri);
    }

    /**
     * URL constructor
     */
    public VxmlHelp(java.net.URL url)
            throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        super();
        setup(url);
    }

    /**
     * Stream constructor
     */
    public VxmlHelp(java.io.InputStream in)
            throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        super();
        setup(in);
    }

    /**
     * SAX InputSource constructor
     */
    public VxmlHelp(org.xml.sax.InputSource is)
            throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        super();
        setup(is);
    }

    /**
     * Stream Reader constructor
     */
    public VxmlHelp(java.io.Reader reader)
            throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        super();
        setup(reader);
    }

    //-----------/
    //- Methods -/
    //-----------/

    /**
     * Setup from another VxmlHelp.
     * 
     * @param source 
     */
    public void setup(VxmlHelp source) {
        // Copies the attribute strings and replaces the children with clones, so the copy and the
        // source share no child nodes. The namespace context is not copied; the copy keeps the
        // fresh one from its field initializer. xmlElement is not copied either, so rGetElement on
        // the copy returns null.
        count_ = source.count_;
        cond_ = source.cond_;
        content_.clear();
        int size = source.content_.size();
        for (int i = 0; i < size; i++) {
            // Each clone goes through addContent so its parent link points at this instance and
            // not at the source.
            addContent((IVxmlHelpMixed)source.getContent(i).clone());
        }
    }

    /**
     * Setup from a Document.
     * 
     * @param doc 
     */
    public void setup(org.w3c.dom.Document doc) {
        // Reads from the root element, the same as the Document constructor.
        setup(doc.getDocumentElement());
    }

    /**
     * Setup from a Element.
     * 
     * @param element 
     */
    public void setup(org.w3c.dom.Element element) {
        init(element);
    }

    /**
     * Setup from a RStack.
     * 
     * @param stack 
     */
    public void setup(RStack stack) {
        // Consumes the element, unlike isMatch(RStack), which only peeks.
        init(stack.popElement());
    }

    /**
     * Setup from a Element.
     * 
     * @param element 
     */
    private void init(org.w3c.dom.Element element) {
        // Keeps the source element so rGetElement can return it later. Only this method sets the
        // field, so an instance built from another instance, or from no arguments, returns null
        // there.
        xmlElement = element;
        RStack stack = new RStack(element);
        // The element's namespace declarations go into the context before any child is read, so
        // later text output can reuse the same prefixes.
        rNSContext_.declareNamespace(element);
        // Each attribute that is absent should leave its field null, since the output methods
        // write an attribute only when its field is non-null.
        count_ = URelaxer.getAttributePropertyAsString(element, "count");
        cond_ = URelaxer.getAttributePropertyAsString(element, "cond");
        // Drops any earlier children, so calling setup on an existing instance replaces its
        // content rather than appending to it.
        content_.clear();
        // Builds children in document order. On each pass the first class whose isMatch accepts
        // the current stack position wins, so the order of the branches decides which class takes
        // an input that several could accept, and RString is tried before any element.
        for (;;) {
            boolean $match$ = false;
            if (RString.isMatch(stack)) {
                $match$ = true;
                addContent(new RString(stack));
            } else if (VxmlSubmit.isMatch(stack)) {
                $match$ = true;
                addContent(new VxmlSubmit(stack));
            } else if (VxmlGoto.isMatch(stack)) {
                $match$ = true;
                addContent(new VxmlGoto(stack));
            } else if (VxmlAudio.isMatch(stack)) {
                $match$ = true;
                addContent(new VxmlAudio(stack));
            } else if (VxmlPrompt.isMatch(stack)) {
                $match$ = true;
                addContent(new VxmlPrompt(stack));
            } else if (VxmlScript.isMatch(stack)) {
                $match$ = true;
                addContent(new VxmlScript(stack));
            } else if (VxmlThrow.isMatch(stack)) {
                $match$ = true;
                addContent(new VxmlThrow(stack));
            } else if (VxmlNative.isMatch(stack)) {
                $match$ = true;
                addContent(new VxmlNative(stack));
            } else if (VxmlLog.isMatch(stack)) {
                $match$ = true;
                addContent(new VxmlLog(stack));
            } else if (VxmlAssign.isMatch(stack)) {
                $match$ = true;
                addContent(new VxmlAssign(stack));
            } else if (VxmlExit.isMatch(stack)) {
                $match$ = true;
                addContent(new VxmlExit(stack));
            } else if (VxmlReturn.isMatch(stack)) {
                $match$ = true;
                addContent(new VxmlReturn(stack));
            } else if (VxmlVar.isMatch(stack)) {
                $match$ = true;
                addContent(new VxmlVar(stack));
            } else if (VxmlValue.isMatch(stack)) {
                $match$ = true;
                addContent(new VxmlValue(stack));
            } else if (VxmlClear.isMatch(stack)) {
                $match$ = true;
                addContent(new VxmlClear(stack));
            } else if (VxmlIf.isMatch(stack)) {
                $match$ = true;
                addContent(new VxmlIf(stack));
            } else if (VxmlEnumerate.isMatch(stack)) {
                $match$ = true;
                addContent(new VxmlEnumerate(stack));
            } else if (VxmlDisconnect.isMatch(stack)) {
                $match$ = true;
                addContent(new VxmlDisconnect(stack));
            } else if (VxmlReprompt.isMatch(stack)) {
                $match$ = true;
                addContent(new VxmlReprompt(stack));
            }
            // The loop ends at the first position where no candidate matches. Anything left on the
            // stack at that point is not read, and no error is raised for it.
            if (!$match$) {
                break;
            }
        }
    }

    /** 
     * Method clone
     * 
     * 
     * @return Object
     */
    public Object clone() {
        // Builds a deep copy through the copy constructor; the result has no parent link until
        // someone adds it to a container.
        return new VxmlHelp(this);
    }

    // -- method clone

    public void makeElement(org.w3c.dom.Node parent) {
        org.w3c.dom.Document doc;
        // A Document parent creates the element itself; any other node lends its owner document,
        // so the new element can be appended to it.
        if (parent instanceof org.w3c.dom.Document) {
            doc = (org.w3c.dom.Document)parent;
        } else {
            doc = parent.getOwnerDocument();
        }
        // The element is created with the namespace URI and the local name "help", the same pair
        // that isMatch tests for when reading.
        org.w3c.dom.Element element = doc.createElementNS("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "help");
        rNSContext_.setupNamespace(element);
        // A null field means the attribute is absent, so nothing is written for it, while an empty
        // string is written as an empty attribute.
        if (count_ != null) {
            URelaxer.setAttributePropertyByString(element, "count", count_);
        }
        if (cond_ != null) {
            URelaxer.setAttributePropertyByString(element, "cond", cond_);
        }
        int size = content_.size();
        // Children append themselves to the new element in list order, which keeps mixed text and
        // elements in sequence.
        for (int i = 0; i < size; i++) {
            IVxmlHelpMixed value = (IVxmlHelpMixed)content_.get(i);
            value.makeElement(element);
        }
        // The element is appended to the parent only after it is complete.
        parent.appendChild(element);
    }

    /**
     * File setup.
     * 
     * @param file 
     */
    public void setup(java.io.File file)
            throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        // Turns the file into a URL and parses it through the URL path.
        setup(file.toURL());
    }

    /**
     * URI setup.
     * 
     * @param uri 
     */
    public void setup(String uri)
            throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        // Every parse asks for a namespace-aware parser. The match checks compare the namespace
        // URI as well as the local name, so a parser that is not namespace-aware would probably
        // produce elements they reject.
        setup(UJAXP.getDocument(uri, UJAXP.FLAG_NAMESPACE_AWARE));
    }

    /**
     * URL setup.
     * 
     * @param url 
     */
    public void setup(java.net.URL url)
            throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(url, UJAXP.FLAG_NAMESPACE_AWARE));
    }

    /**
     * Stream setup.
     * 
     * @param in 
     */
    public void setup(java.io.InputStream in)
            throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(in, UJAXP.FLAG_NAMESPACE_AWARE));
    }

    /**
     * SAX InputSource setup.
     * 
     * @param is 
     */
    public void setup(org.xml.sax.InputSource is)
            throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(is, UJAXP.FLAG_NAMESPACE_AWARE));
    }

    /**
     * Stream Reader setup.
     * 
     * @param reader 
     */
    public void setup(java.io.Reader reader)
            throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(reader, UJAXP.FLAG_NAMESPACE_AWARE));
    }

    /**
     * Make newDocument.
     */
    public org.w3c.dom.Document makeDocument()
            throws javax.xml.parsers.ParserConfigurationException {
        // Builds a fresh empty Document and makes this element its root through makeElement.
        org.w3c.dom.Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }

    /**
     * Method setContent
     * 
     * 
     * @param value
     */
    public void setContent(String value) {
        // Wraps the text in an RString and replaces all current children with that one text node;
        // setContentByString does the same thing.
        setContent(new RString(value));
    }

    /**
     * Method addContent
     * 
     * 
     * @param value
     */
    public void addContent(String value) {
        // Appends a text child after the existing children; addContentByString does the same
        // thing.
        addContent(new RString(value));
    }

    /**
     * Method setContentByString
     * 
     * 
     * @param value
     */
    public void setContentByString(String value) {
        setContent(new RString(value));
    }

    /**
     * Method addContentByString
     * 
     * 
     * @param value
     */
    public void addContentByString(String value) {
        addContent(new RString(value));
    }

    /**
     * Method setContent
     * 
     * 
     * @param value
     */
    public void setContent(org.w3c.dom.Node value) {
        // Wraps a DOM node as an RString child, replacing all current content.
        setContent(new RString(value));
    }

    /**
     * Method addContent
     * 
     * 
     * @param value
     */
    public void addContent(org.w3c.dom.Node value) {
        // Appends a DOM node as an RString child.
        addContent(new RString(value));
    }

    // ----------------------------------/
    // - Interface for IRNSContainer   -/
    // ----------------------------------/
    public RNSContext rGetRNSContext() {
        // The context supplies the namespace prefix used by the makeTextElement overloads and the
        // setup done on elements built by makeElement.
        return this.rNSContext_;
    }

    public void rSetRNSContext(RNSContext rNSContext) {
        // Replacing the context changes which prefix and namespace mappings later output uses.
        this.rNSContext_ = rNSContext;
    }

    /**
     * Returns the value of field 'count'.
     * 
     * @return the value of field 'count'.
     */
    public java.lang.String getCount() {
        return this.count_;
    }

    /**
     * Sets the value of field 'count'.
     * 
     * @param count the value of field 'count'.
     */
    public void setCount(java.lang.String count) {
        // Stores the value as given; null removes the count attribute from later output.
        this.count_ = count;
    }

    /**
     * Returns the value of field 'cond'.
     * 
     * @return the value of field 'cond'.
     */
    public java.lang.String getCond() {
        return this.cond_;
    }

    /**
     * Sets the value of field 'cond'.
     * 
     * @param cond the value of field 'cond'.
     */
    public void setCond(java.lang.String cond) {
        // Stores the value as given; null removes the cond attribute from later output.
        this.cond_ = cond;
    }

    /**
     * Method getContent
     * 
     * 
     * @return IVxmlHelpMixed[]
     */
    public IVxmlHelpMixed[] getContent() {
        // Returns a new array, so resizing it does not touch the list, but the child objects in it
        // are the same objects the list holds.
        IVxmlHelpMixed[] array = new IVxmlHelpMixed[this.content_.size()];
        return (IVxmlHelpMixed[])this.content_.toArray(array);
    }

    /**
     * Method setContent
     * 
     * 
     * @param content
     */
    public void setContent(IVxmlHelpMixed[] content) {
        // Replaces all content. addContent already sets each parent link, and the second loop sets
        // it again. A null entry is stored by addContent but then dereferenced in the second loop,
        // so callers must pass arrays with non-null entries.
        this.content_.clear();
        for (int i = 0; i < content.length; i++) {
            addContent(content[i]);
        }
        for (int i = 0;i < content.length;i++) {
            content[i].rSetParentRNode(this);
        }
    }

    /**
     * Method setContent
     * 
     * 
     * @param content 
     */
    public void setContent(IVxmlHelpMixed content) {
        // Replaces all content with the one child. A null argument leaves a single null entry in
        // the list rather than an empty list.
        this.content_.clear();
        addContent(content);
        if (content != null) {
            content.rSetParentRNode(this);
        }
    }

    /**
     * Method addContent
     * 
     * 
     * @param content 
     */
    public void addContent(IVxmlHelpMixed content) {
        // Null is accepted and stored; only non-null children get a parent link.
        this.content_.add(content);
        if (content != null) {
            content.rSetParentRNode(this);
        }
    }

    /**
     * Method addContent
     * 
     * 
     * @param content 
     */
    public void addContent(IVxmlHelpMixed[] content) {
        // Appends in array order after the existing content. As in the array setter, every entry
        // must be non-null because the second loop calls each one.
        for (int i = 0; i < content.length; i++) {
            addContent(content[i]);
        }
        for (int i = 0;i < content.length;i++) {
            content[i].rSetParentRNode(this);
        }
    }

    /**
     * Method sizeContent
     * 
     * 
     * @return int
     */
    public int sizeContent() {
        return this.content_.size();
    }

    /**
     * Method getContent
     * 
     * 
     * @param index
     * 
     * @return IVxmlHelpMixed
     */
    public IVxmlHelpMixed getContent(int index) {
        // The index must lie in 0 to sizeContent() minus 1; List.get throws
        // IndexOutOfBoundsException otherwise.
        return (IVxmlHelpMixed)content_.get(index);
    }


    /**
     * Method setContent
     * 
     * 
     * @param index
     * @param content
     */
    public void setContent(int index, IVxmlHelpMixed content) {
        // Overwrites the slot at an index in 0 to size minus 1. The child it replaces keeps its
        // old parent link.
        this.content_.set(index, content);
        if (content != null) {
            content.rSetParentRNode(this);
        }
    }

    /**
     * Method addContent
     * 
     * 
     * @param index
     * @param content
     */
    public void addContent(int index, IVxmlHelpMixed content) {
        // Inserts at an index from 0 to size; inserting at index size appends the child at the
        // end.
        this.content_.add(index, content);
        if (content != null) {
            content.rSetParentRNode(this);
        }
    }

    /**
     * Method removeContent
     * 
     * 
     * @param index 
     */
    public void removeContent(int index) {
        // Removes by position. The removed child's parent link is left unchanged.
        content_.remove(index);
    }

    /**
     * Method removeContent
     * 
     * 
     * @param content
     */
    public void removeContent(IVxmlHelpMixed content) {
        // Removes the first entry that equals the argument, as List.remove does, and does nothing
        // if none is found.
        content_.remove(content);
    }

    /**
     * Method clearContent
     */
    public void clearContent() {
        // Empties the list without resetting the parent links of the removed children.
        this.content_.clear();
    }

    /** 
     * Method rGetElement
     * 
     * 
     * @return Element
     */
    public org.w3c.dom.Element rGetElement() {
        // Returns the element that init last read, or null if this instance was never read from
        // DOM.
        return xmlElement;
    }

    // -- method rGetElement

    public String makeTextDocument() {
        // Sets the context's document flag only for the duration of this one write. The finally
        // block clears the flag even if a child throws, so later writes of single elements are not
        // affected.
        StringBuffer buffer = new StringBuffer();
        rNSContext_.setDocument(true);
        try { makeTextElement(buffer); } finally { rNSContext_.setDocument(false); }
        return new String(buffer);
    }

    public void makeTextElement(StringBuffer buffer) {
        // The prefix comes from the context for the help namespace, and URelaxer.makeQName
        // combines it with the local name for both the start tag and the end tag.
        String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        buffer.append("<");
        URelaxer.makeQName(prefix, "help", buffer);
        // Namespace mappings from the context go right after the tag name, before any attribute.
        rNSContext_.makeNSMappings(buffer);
        // With count_ set to "3" this appends the text count="3". The value is passed through
        // URelaxer.escapeAttrQuot so that it fits inside the double quotes.
        if (count_ != null) {
            buffer.append(" ");
            buffer.append("count");
            buffer.append("=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getCount())));
            buffer.append("\"");
        }
        if (cond_ != null) {
            buffer.append(" ");
            buffer.append("cond");
            buffer.append("=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getCond())));
            buffer.append("\"");
        }
        {
            // Children get two passes. The first pass runs before the start tag is closed, so a
            // child can write attributes into it; the second pass writes each child's markup into
            // the element body.
            int size = content_.size();
            for (int i = 0; i < size; i++) {
                IVxmlHelpMixed value = (IVxmlHelpMixed)content_.get(i);
                value.makeTextAttribute(buffer);
            }
        }
        // Closes the start tag. The element is always written as a start and end tag pair, even
        // when it has no children.
        buffer.append(">");
        {
            int size = content_.size();
            for (int i = 0; i < size; i++) {
                IVxmlHelpMixed value = (IVxmlHelpMixed)content_.get(i);
                value.makeTextElement(buffer);
            }
        }
        // The end tag uses the same prefix as the start tag.
        buffer.append("</");
        URelaxer.makeQName(prefix, "help", buffer);
        buffer.append(">");
    }

    /**
     * Writes the same markup as the StringBuffer overload but to a Writer, passing on its
     * IOException. A change to one overload has to be made to all three, or the output will differ
     * between them.
     */
    public void makeTextElement(Writer buffer)
            throws IOException {
        String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        buffer.write("<");
        URelaxer.makeQName(prefix, "help", buffer);
        rNSContext_.makeNSMappings(buffer);
        if (count_ != null) {
            buffer.write(" ");
            buffer.write("count");
            buffer.write("=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getCount())));
            buffer.write("\"");
        }
        if (cond_ != null) {
            buffer.write(" ");
            buffer.write("cond");
            buffer.write("=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getCond())));
            buffer.write("\"");
        }
        {
            int size = content_.size();
            for (int i = 0; i < size; i++) {
                IVxmlHelpMixed value = (IVxmlHelpMixed)content_.get(i);
                value.makeTextAttribute(buffer);
            }
        }
        buffer.write(">");
        {
            int size = content_.size();
            for (int i = 0; i < size; i++) {
                IVxmlHelpMixed value = (IVxmlHelpMixed)content_.get(i);
                value.makeTextElement(buffer);
            }
        }
        buffer.write("</");
        URelaxer.makeQName(prefix, "help", buffer);
        buffer.write(">");
    }

    /**
     * Writes the same markup as the StringBuffer overload to a PrintWriter. PrintWriter does not
     * throw IOException, so this overload declares none.
     */
    public void makeTextElement(PrintWriter buffer) {
        String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        buffer.print("<");
        URelaxer.makeQName(prefix, "help", buffer);
        rNSContext_.makeNSMappings(buffer);
        if (count_ != null) {
            buffer.print(" ");
            buffer.print("count");
            buffer.print("=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getCount())));
            buffer.print("\"");
        }
        if (cond_ != null) {
            buffer.print(" ");
            buffer.print("cond");
            buffer.print("=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getCond())));
            buffer.print("\"");
        }
        {
            int size = content_.size();
            for (int i = 0; i < size; i++) {
                IVxmlHelpMixed value = (IVxmlHelpMixed)content_.get(i);
                value.makeTextAttribute(buffer);
            }
        }
        buffer.print(">");
        {
            int size = content_.size();
            for (int i = 0; i < size; i++) {
                IVxmlHelpMixed value = (IVxmlHelpMixed)content_.get(i);
                value.makeTextElement(buffer);
            }
        }
        buffer.print("</");
        URelaxer.makeQName(prefix, "help", buffer);
        buffer.print(">");
    }

    /**
     * When this element is a child, it adds nothing to its parent's start tag during the parent's
     * attribute pass.
     */
    public void makeTextAttribute(StringBuffer buffer) {
    }

    public void makeTextAttribute(Writer buffer)
            throws IOException {
    }

    public void makeTextAttribute(PrintWriter buffer) {
    }

    /**
     * Reads the field through URelaxer.getString, which is also what the text output uses for the
     * attribute value.
     */
    public String getCountAsString() {
        return URelaxer.getString(getCount());
    }

    // -- String getCountAsString

    public String getCondAsString() {
        return URelaxer.getString(getCond());
    }

    // -- String getCondAsString

    public void setCountByString(String string) {
        // Stores the string directly, the same as setCount.
        setCount(string);
    }

    // -- void setCountByString

    public void setCondByString(String string) {
        setCond(string);
    }

    // -- void setCondByString

    /**
     * Makes a String representation of this object.
     */
    public String toString() {
        // Serializes the whole subtree as a document. Any exception during that falls back to
        // Object's default identity string, so toString never throws.
        try {
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }

    // -------------------------------- //
    // - Interface for IRVisitable    - //
    // -------------------------------- //
    public boolean enter(IRVisitor visitor) {
        // The visitor's return value is passed back to the caller unchanged; what it means for the
        // traversal is decided by the visitor.
        return visitor.enter(this);
    }

    // -- boolean enter(IRVisitor visitor)

    public void leave(IRVisitor visitor) {
        visitor.leave(this);
    }

    // -- void leave(IRVisitor visitor)

    // ---------------------------------- //
    // - Interface for IRNode           - //
    // ---------------------------------- //
    private IRNode parentRNode_;

    public IRNode rGetParentRNode() {
        // Set by the add and set methods of whichever container holds this node; it stays null for
        // a node that was never added.
        return this.parentRNode_;
    }

    // -- rGetParentRNode()

    public void rSetParentRNode(IRNode parentRNode) {
        this.parentRNode_ = parentRNode;
    }

    // -- void rSetParentRNode(IRNode parentRNode)

    public IRNode[] rGetRNodes() {
        // Returns a new array of the current children in list order. Null entries in the list come
        // through as null slots.
        List classNodes = new ArrayList();
        classNodes.addAll(content_);
        IRNode[] nodes = new IRNode[classNodes.size()];
        return (IRNode[])classNodes.toArray(nodes);
    }

    // -- rGetRNodes()

    public static boolean isMatch(org.w3c.dom.Element element) {
        // Rejects at once any element whose namespace URI and local name are not this namespace
        // and "help".
        if (!URelaxer2.isTargetElement(element, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "help")) {
            return false;
        }
        // Checks the children on a separate stack, so the caller's stack is not consumed. One
        // optional leading text check comes first, and then a loop repeatedly takes any child that
        // one of the candidate classes accepts.
        RStack target = new RStack(element);
        boolean $match$ = false;
        if (RString.isMatch(target)) {
            $match$ = true;
        }
        // Each isMatchHungry consumes its child only when it matches, and continue starts the list
        // of candidates again from the top. The loop ends once no candidate takes the next child.
        for (;;) {
            if (VxmlSubmit.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (VxmlGoto.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (VxmlAudio.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (VxmlPrompt.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (VxmlScript.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (VxmlThrow.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (VxmlNative.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (VxmlLog.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (VxmlAssign.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (VxmlExit.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (VxmlReturn.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (VxmlVar.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (VxmlValue.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (VxmlClear.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (VxmlIf.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (VxmlEnumerate.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (VxmlDisconnect.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (!VxmlReprompt.isMatchHungry(target)) {
                break;
            }
            $match$ = true;
        }
        // The element matches only if every child was consumed. An element left over after the
        // loop, one that fits none of the candidates, makes the whole element fail.
        if (!target.isEmptyElement()) {
            return false;
        }
        return true;
    }

    // -- boolean isMatch(org.w3c.dom.Element)

    public static boolean isMatch(RStack stack) {
        // Looks at the next element without removing it, so the caller can still try other
        // alternatives against the same position.
        org.w3c.dom.Element element = stack.peekElement();
        // A null element, meaning none is left to read, never matches.
        if (element == null) {
            return false;
        }
        return isMatch(element);
    }

    // -- boolean isMatch(RStack)

    public static boolean isMatchHungry(RStack stack) {
        org.w3c.dom.Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        // Pops the element only on success. A failed check leaves the stack as it was, so a
        // parent's loop can try its next candidate at the same place.
        if (isMatch(element)) {
            stack.popElement();
            return true;
        }
        return false;
    }

    // -- boolean isMatchHungry(RStack)

}
