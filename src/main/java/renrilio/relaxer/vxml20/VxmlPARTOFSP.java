/*
 * Maps a PARTOFSP element in the VXML namespace to an object with an optional PART attribute and
 * an ordered list of mixed children, which are text and nested speech-markup elements. The object
 * can be built from a DOM element or document, from a stack of sibling elements, or from a parsed
 * file, URI, URL, stream or reader, and every one of these paths ends in init. init walks the
 * children through an RStack and tries each child type's isMatch in a fixed order. makeElement
 * writes the object back as DOM nodes, and the makeTextElement overloads write it as markup text.
 * The static isMatch methods check whether an element fits this content model without building
 * anything, and the add and set methods link each child back to this node as its parent.
 */
package renrilio.relaxer.vxml20;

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

/**
 * Implements each of the listed interfaces, so an instance can be stored wherever any of them is
 * the declared type; its own children are read back through IVxmlPARTOFSPMixed casts.
 */
public class VxmlPARTOFSP implements Serializable, Cloneable , IRNSContainer ,IVxmlVOLUMEMixed ,IVxmlVOLUMEMixedChoice ,IVxmlEnumerateMixed ,IVxmlEnumerateMixedChoice ,IVxmlSPELLMixed ,IVxmlSPELLMixedChoice ,IVxmlSPEECHMixed ,IVxmlSPEECHMixedChoice ,IVxmlEMPHMixed ,IVxmlEMPHMixedChoice ,IVxmlPARTOFSPMixed ,IVxmlPARTOFSPMixedChoice ,IRVisitable ,IRNode ,IVxmlSentenceMixed ,IVxmlSentenceMixedChoice ,IVxmlRATEMixed ,IVxmlRATEMixedChoice ,IVxmlPMixed ,IVxmlPMixedChoice ,IVxmlPRONMixed ,IVxmlPRONMixedChoice ,IVxmlSMixed ,IVxmlSMixedChoice ,IVxmlLANGMixed ,IVxmlLANGMixedChoice ,IVxmlEmphasisMixed ,IVxmlEmphasisMixedChoice ,IVxmlParagraphMixed ,IVxmlParagraphMixedChoice ,IVxmlPITCHMixed ,IVxmlPITCHMixedChoice ,IVxmlCONTEXTMixed ,IVxmlCONTEXTMixedChoice ,IVxmlJVOICEMixed ,IVxmlJVOICEMixedChoice ,IVxmlEmotionMixed ,IVxmlEmotionMixedChoice ,IVxmlVoiceMixed ,IVxmlVoiceMixedChoice ,IVxmlAudioMixed ,IVxmlAudioMixedChoice ,IVxmlProsodyMixed ,IVxmlProsodyMixedChoice ,IVxmlChoiceMixed ,IVxmlChoiceMixedChoice ,IVxmlPromptMixed ,IVxmlPromptMixedChoice ,IVxmlMediaMixedMixed ,IVxmlMediaMixedMixedChoice {
    /**
     * Namespace context bound to this node and the VXML URI. init fills it from the source
     * element, makeElement copies it onto the new element, and text output uses it to find the
     * prefix; rSetRNSContext can replace it.
     */
    private RNSContext rNSContext_ = new RNSContext(this,"http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
    /**
     * Value of the PART attribute. Null means the attribute is absent, and then both DOM and text
     * output leave it out.
     */
    private String PART_;
    /**
     * Child list in document order. Every entry is cast to IVxmlPARTOFSPMixed when read, so
     * anything stored must implement that interface.
     */
    private List content_ = new ArrayList();
    /**
     * Element that init last read; it stays null for objects made with the no-argument or copy
     * constructor, and rGetElement returns it.
     */
    private Element xmlElement ;
    /**
     * Set by a container's addContent or setContent when this node is added as a child; nothing in
     * this class clears it.
     */
    private IRNode parentRNode_ ;

    /**
     * Leaves PART null, the content list empty and the source element null.
     */
    public VxmlPARTOFSP() {
    }

    /**
     * Deep copy: the copy gets clones of the source's children, not the same child objects.
     */
    public VxmlPARTOFSP(VxmlPARTOFSP source) {
        setup(source);
    }

    /**
     * Reads the element on top of the stack and removes it, so the caller's stack moves on to the
     * next sibling.
     */
    public VxmlPARTOFSP(RStack stack) {
        setup(stack);
    }

    public VxmlPARTOFSP(Document doc) {
        setup(doc.getDocumentElement());
    }

    public VxmlPARTOFSP(Element element) {
        setup(element);
    }

    /**
     * Parses the file with a namespace-aware parser and reads its root element; parser and I/O
     * failures pass straight to the caller.
     */
    public VxmlPARTOFSP(File file) throws IOException,SAXException,ParserConfigurationException {
        setup(file);
    }

    public VxmlPARTOFSP(String uri) throws IOException,SAXException,ParserConfigurationException {
        setup(uri);
    }

    public VxmlPARTOFSP(URL url) throws IOException,SAXException,ParserConfigurationException {
        setup(url);
    }

    public VxmlPARTOFSP(InputStream in) throws IOException,SAXException,ParserConfigurationException {
        setup(in);
    }

    public VxmlPARTOFSP(InputSource is) throws IOException,SAXException,ParserConfigurationException {
        setup(is);
    }

    public VxmlPARTOFSP(Reader reader) throws IOException,SAXException,ParserConfigurationException {
        setup(reader);
    }

    /**
     * PART is shared by reference, which is fine because strings cannot change. Each child is
     * cloned and passed through addContent, so the clones get this object as their parent.
     * xmlElement and the namespace context are not copied.
     */
    public void setup(VxmlPARTOFSP source) {
        PART_ = source.PART_;
        content_.clear();
        int size = source.content_.size();
        for(int i = 0;i < size;i++) {
            addContent((IVxmlPARTOFSPMixed)source.getContent(i).clone());
        }
    }

    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }

    /**
     * init does not check the element's name, so any element passed here is read as PARTOFSP; call
     * isMatch first if the input is uncertain.
     */
    public void setup(Element element) {
        init(element);
    }

    /**
     * popElement takes the element off the stack before init reads it, which keeps the caller's
     * loop moving forward.
     */
    public void setup(RStack stack) {
        init(stack.popElement());
    }

    private void init(Element element) {
        // Stored first so rGetElement reports the source even if child parsing later fails.
        xmlElement = element;
        RStack stack = new RStack(element);
        // Namespaces are declared from the element before the attribute and children are read.
        rNSContext_.declareNamespace(element);
        PART_ = URelaxer.getAttributePropertyAsString(element, "PART");
        // Clearing makes a repeated setup replace the old children instead of adding to them.
        content_.clear();
        while (true) {
            // Each pass tests the candidates in this fixed order and the first one that accepts
            // the next item builds the child, so when two types could accept the same item the
            // earlier one wins. The loop ends at the first item no candidate accepts, and nothing
            // after that item is read.
            if((RString.isMatch(stack))) {
                addContent(new RString(stack));
                continue;
            } else
            if((VxmlAudio.isMatch(stack))) {
                addContent(new VxmlAudio(stack));
                continue;
            } else
            if((VxmlProsody.isMatch(stack))) {
                addContent(new VxmlProsody(stack));
                continue;
            } else
            if((VxmlVoice.isMatch(stack))) {
                addContent(new VxmlVoice(stack));
                continue;
            } else
            if((VxmlEmotion.isMatch(stack))) {
                addContent(new VxmlEmotion(stack));
                continue;
            } else
            if((VxmlREGWORD.isMatch(stack))) {
                addContent(new VxmlREGWORD(stack));
                continue;
            } else
            if((VxmlCONTEXT.isMatch(stack))) {
                addContent(new VxmlCONTEXT(stack));
                continue;
            } else
            if((VxmlJVOICE.isMatch(stack))) {
                addContent(new VxmlJVOICE(stack));
                continue;
            } else
            if((VxmlPITCH.isMatch(stack))) {
                addContent(new VxmlPITCH(stack));
                continue;
            } else
            if((VxmlBreak.isMatch(stack))) {
                addContent(new VxmlBreak(stack));
                continue;
            } else
            if((VxmlPhoneme.isMatch(stack))) {
                addContent(new VxmlPhoneme(stack));
                continue;
            } else
            if((VxmlSayAs.isMatch(stack))) {
                addContent(new VxmlSayAs(stack));
                continue;
            } else
            if((VxmlParagraph.isMatch(stack))) {
                addContent(new VxmlParagraph(stack));
                continue;
            } else
            if((VxmlEmphasis.isMatch(stack))) {
                addContent(new VxmlEmphasis(stack));
                continue;
            } else
            if((VxmlP.isMatch(stack))) {
                addContent(new VxmlP(stack));
                continue;
            } else
            if((VxmlSentence.isMatch(stack))) {
                addContent(new VxmlSentence(stack));
                continue;
            } else
            if((VxmlS.isMatch(stack))) {
                addContent(new VxmlS(stack));
                continue;
            } else
            if((VxmlLANG.isMatch(stack))) {
                addContent(new VxmlLANG(stack));
                continue;
            } else
            if((VxmlPRON.isMatch(stack))) {
                addContent(new VxmlPRON(stack));
                continue;
            } else
            if((VxmlRATE.isMatch(stack))) {
                addContent(new VxmlRATE(stack));
                continue;
            } else
            if((VxmlVOLUME.isMatch(stack))) {
                addContent(new VxmlVOLUME(stack));
                continue;
            } else
            if((VxmlValue.isMatch(stack))) {
                addContent(new VxmlValue(stack));
                continue;
            } else
            if((VxmlMark.isMatch(stack))) {
                addContent(new VxmlMark(stack));
                continue;
            } else
            if((VxmlBOOKMARK.isMatch(stack))) {
                addContent(new VxmlBOOKMARK(stack));
                continue;
            } else
            if((VxmlPARTOFSP.isMatch(stack))) {
                // PARTOFSP may contain itself, so this constructor recurses for a nested element.
                addContent(new VxmlPARTOFSP(stack));
                continue;
            } else
            if((VxmlSILENCE.isMatch(stack))) {
                addContent(new VxmlSILENCE(stack));
                continue;
            } else
            if((VxmlEnumerate.isMatch(stack))) {
                addContent(new VxmlEnumerate(stack));
                continue;
            } else
            if((VxmlEMPH.isMatch(stack))) {
                addContent(new VxmlEMPH(stack));
                continue;
            } else
            if((VxmlSPELL.isMatch(stack))) {
                addContent(new VxmlSPELL(stack));
                continue;
            } else
            if((VxmlSPEECH.isMatch(stack))) {
                addContent(new VxmlSPEECH(stack));
                continue;
            } else
            if((VxmlRESET.isMatch(stack))) {
                addContent(new VxmlRESET(stack));
                continue;
            } else
                return ;
        }
    }

    /**
     * Deep clone through the copy constructor; the result has no parent and no source element.
     */
    public Object clone() {
        return new VxmlPARTOFSP(this);
    }

    /**
     * Builds the element in the document that owns the parent, or in the parent itself when the
     * parent is a Document. The element is fully built, with PART and then every child in list
     * order, and is appended to the parent only at the end. For example, with PART set and two
     * children A then B, the parent gains one PARTOFSP element whose children come from A and then
     * B.
     */
    public void makeElement(Node parent) {
        Document doc ;
        if((parent instanceof Document)) {
            doc = (Document)parent;
        } else {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElementNS("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML","PARTOFSP");
        rNSContext_.setupNamespace(element);
        if(PART_ != null) {
            URelaxer.setAttributePropertyByString(element,"PART",PART_);
        }
        int size = content_.size();
        for(int i = 0;i < size;i++) {
            IVxmlPARTOFSPMixed value = (IVxmlPARTOFSPMixed)content_.get(i);
            value.makeElement(element);
        }
        // Appending last means the parent never holds a half-built element if a child throws.
        parent.appendChild(element);
    }

    public void setup(File file) throws IOException,SAXException,ParserConfigurationException {
        // Converts the file to a URL so it goes through the same parsing path as setup(URL).
        setup(file.toURL());
    }

    public void setup(String uri) throws IOException,SAXException,ParserConfigurationException {
        // Namespace-aware parsing keeps the VXML namespace on the elements, and the namespace test
        // in isMatch needs it.
        setup(UJAXP.getDocument(uri,UJAXP.FLAG_NAMESPACE_AWARE));
    }

    public void setup(URL url) throws IOException,SAXException,ParserConfigurationException {
        setup(UJAXP.getDocument(url,UJAXP.FLAG_NAMESPACE_AWARE));
    }

    public void setup(InputStream in) throws IOException,SAXException,ParserConfigurationException {
        setup(UJAXP.getDocument(in,UJAXP.FLAG_NAMESPACE_AWARE));
    }

    public void setup(InputSource is) throws IOException,SAXException,ParserConfigurationException {
        setup(UJAXP.getDocument(is,UJAXP.FLAG_NAMESPACE_AWARE));
    }

    public void setup(Reader reader) throws IOException,SAXException,ParserConfigurationException {
        setup(UJAXP.getDocument(reader,UJAXP.FLAG_NAMESPACE_AWARE));
    }

    /**
     * Returns a new document whose root element is this object.
     */
    public Document makeDocument() throws ParserConfigurationException {
        Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }

    /**
     * Replaces all content with a single text child that wraps the string.
     */
    public void setContent(String value) {
        setContent(new RString(value));
    }

    public void addContent(String value) {
        addContent(new RString(value));
    }

    public void setContentByString(String value) {
        setContent(new RString(value));
    }

    public void addContentByString(String value) {
        addContent(new RString(value));
    }

    /**
     * Wraps the DOM node in an RString and makes it the only child.
     */
    public void setContent(Node value) {
        setContent(new RString(value));
    }

    public void addContent(Node value) {
        addContent(new RString(value));
    }

    public RNSContext rGetRNSContext() {
        return rNSContext_;
    }

    public void rSetRNSContext(RNSContext rNSContext) {
        rNSContext_ = rNSContext;
    }

    public String getPART() {
        return PART_;
    }

    public void setPART(String PART) {
        PART_ = PART;
    }

    /**
     * Returns a new array on each call, so changing the array leaves the list alone, but the child
     * objects are shared.
     */
    public IVxmlPARTOFSPMixed[] getContent() {
        IVxmlPARTOFSPMixed[] array = new IVxmlPARTOFSPMixed[content_.size()];
        return (IVxmlPARTOFSPMixed[])content_.toArray(array);
    }

    /**
     * Clears the list first, so a null array throws only after the old children are gone.
     */
    public void setContent(IVxmlPARTOFSPMixed[] content) {
        content_.clear();
        for(int i = 0;i < content.length;i++) {
            addContent(content[i]);
        }
        for(int i = 0;i < content.length;i++) {
            content[i].rSetParentRNode(this);
        }
    }

    /**
     * Replaces all content with one entry. Null is stored as an entry and then gets no parent
     * link.
     */
    public void setContent(IVxmlPARTOFSPMixed content) {
        content_.clear();
        addContent(content);
        if(content != null) {
            content.rSetParentRNode(this);
        }
    }

    /**
     * Appends to the end. A null entry is stored but gets no parent link.
     */
    public void addContent(IVxmlPARTOFSPMixed content) {
        content_.add(content);
        if(content != null) {
            content.rSetParentRNode(this);
        }
    }

    public void addContent(IVxmlPARTOFSPMixed[] content) {
        for(int i = 0;i < content.length;i++) {
            addContent(content[i]);
        }
        for(int i = 0;i < content.length;i++) {
            content[i].rSetParentRNode(this);
        }
    }

    public int sizeContent() {
        return content_.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to sizeContent() - 1.
     */
    public IVxmlPARTOFSPMixed getContent(int index) {
        return (IVxmlPARTOFSPMixed)content_.get(index);
    }

    /**
     * Replaces the entry at the index. The entry that was replaced keeps its parent link to this
     * node.
     */
    public void setContent(int index,IVxmlPARTOFSPMixed content) {
        content_.set(index, content);
        if(content != null) {
            content.rSetParentRNode(this);
        }
    }

    /**
     * Inserts before the given index, and indexes from 0 to sizeContent() are accepted, so
     * sizeContent() appends.
     */
    public void addContent(int index,IVxmlPARTOFSPMixed content) {
        content_.add(index,content);
        if(content != null) {
            content.rSetParentRNode(this);
        }
    }

    /**
     * The removed child keeps its parent link to this node.
     */
    public void removeContent(int index) {
        content_.remove(index);
    }

    /**
     * Removes only the first entry that equals the argument and does nothing if there is none.
     */
    public void removeContent(IVxmlPARTOFSPMixed content) {
        content_.remove(content);
    }

    public void clearContent() {
        content_.clear();
    }

    public Element rGetElement() {
        return xmlElement;
    }

    /**
     * Turns document mode on for the context only for this call, and the finally block turns it
     * off even when writing throws, so later calls made for a nested element run without it.
     */
    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        rNSContext_.setDocument(true);
        try { makeTextElement(buffer); } finally { rNSContext_.setDocument(false); }
        return new String(buffer);
    }

    /**
     * Writes the start tag, the namespace mappings, PART with its quotes escaped, then the
     * children's attribute pass, and then closes the start tag. The attribute pass has to run
     * before the closing '>' so children can add attributes to this tag. Next come the children's
     * element text and the end tag. With PART set and no children the output is a start tag
     * followed directly by the end tag, never a self-closing tag.
     */
    public void makeTextElement(StringBuffer buffer) {
        String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        buffer.append("<");
        URelaxer.makeQName(prefix,"PARTOFSP",buffer);
        rNSContext_.makeNSMappings(buffer);
        if(PART_ != null) {
            buffer.append(" ");
            buffer.append("PART");
            buffer.append("=");
            buffer.append("\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getPART())));
            buffer.append("\"");
        }
        int size = content_.size();
        for(int i = 0;i < size;i++) {
            IVxmlPARTOFSPMixed value = (IVxmlPARTOFSPMixed)content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.append(">");
        size = content_.size();
        for(int i = 0;i < size;i++) {
            IVxmlPARTOFSPMixed value = (IVxmlPARTOFSPMixed)content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.append("</");
        URelaxer.makeQName(prefix,"PARTOFSP",buffer);
        buffer.append(">");
    }

    /**
     * Writes the same sequence to a Writer; an IOException from any write, including a child's,
     * stops output partway.
     */
    public void makeTextElement(Writer buffer) throws IOException {
        String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        buffer.write("<");
        URelaxer.makeQName(prefix,"PARTOFSP",buffer);
        rNSContext_.makeNSMappings(buffer);
        if(PART_ != null) {
            buffer.write(" ");
            buffer.write("PART");
            buffer.write("=");
            buffer.write("\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getPART())));
            buffer.write("\"");
        }
        int size = content_.size();
        for(int i = 0;i < size;i++) {
            IVxmlPARTOFSPMixed value = (IVxmlPARTOFSPMixed)content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.write(">");
        size = content_.size();
        for(int i = 0;i < size;i++) {
            IVxmlPARTOFSPMixed value = (IVxmlPARTOFSPMixed)content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.write("</");
        URelaxer.makeQName(prefix,"PARTOFSP",buffer);
        buffer.write(">");
    }

    /**
     * Writes the same sequence to a PrintWriter, which reports no exceptions to the caller.
     */
    public void makeTextElement(PrintWriter buffer) {
        String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        buffer.print("<");
        URelaxer.makeQName(prefix,"PARTOFSP",buffer);
        rNSContext_.makeNSMappings(buffer);
        if(PART_ != null) {
            buffer.print(" ");
            buffer.print("PART");
            buffer.print("=");
            buffer.print("\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getPART())));
            buffer.print("\"");
        }
        int size = content_.size();
        for(int i = 0;i < size;i++) {
            IVxmlPARTOFSPMixed value = (IVxmlPARTOFSPMixed)content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.print(">");
        size = content_.size();
        for(int i = 0;i < size;i++) {
            IVxmlPARTOFSPMixed value = (IVxmlPARTOFSPMixed)content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.print("</");
        URelaxer.makeQName(prefix,"PARTOFSP",buffer);
        buffer.print(">");
    }

    /**
     * As a child, PARTOFSP adds no attributes to its parent's start tag; it writes only its own
     * element text.
     */
    public void makeTextAttribute(StringBuffer buffer) {
    }

    public void makeTextAttribute(Writer buffer) throws IOException {
    }

    public void makeTextAttribute(PrintWriter buffer) {
    }

    /**
     * Passes PART through URelaxer.getString, the same conversion the text output uses for the
     * attribute value.
     */
    public String getPARTAsString() {
        return URelaxer.getString(getPART());
    }

    public void setPARTByString(String string) {
        setPART(string);
    }

    /**
     * Returns the full text document, or Object's default string if writing it throws any
     * exception.
     */
    public String toString() {
        try {
            return makeTextDocument();
        } catch(Exception e) {
            return super.toString();
        }
    }

    /**
     * The visitor's result is returned unchanged, which lets the visitor decide whether traversal
     * goes on into this node.
     */
    public boolean enter(IRVisitor visitor) {
        return visitor.enter(this);
    }

    public void leave(IRVisitor visitor) {
        visitor.leave(this);
    }

    public IRNode rGetParentRNode() {
        return parentRNode_;
    }

    public void rSetParentRNode(IRNode parentRNode) {
        parentRNode_ = parentRNode;
    }

    /**
     * Copies the child list into a new IRNode array each call, in content order, for use by
     * visitor traversal.
     */
    public IRNode[] rGetRNodes() {
        List classNodes = new ArrayList();
        classNodes.addAll(content_);
        IRNode[] nodes = new IRNode[classNodes.size()];
        return (IRNode[])classNodes.toArray(nodes);
    }

    /**
     * Checks the name and namespace first. It then uses each candidate's isMatchHungry to consume
     * child elements greedily in the same order init uses. The final isEmptyElement test alone
     * decides the result, so an element whose children cannot all be consumed is rejected. Nothing
     * is built.
     */
    public static boolean isMatch(Element element) {
        if(!(URelaxer2.isTargetElement(element,"http://hil.t.u-tokyo.ac.jp/XML/2002/VXML","PARTOFSP"))) {
            return false;
        }
        RStack target = new RStack(element);
        boolean matched = false;
        if((RString.isMatch(target))) {
            matched = true;
        }
        while (true) {
            if((VxmlAudio.isMatchHungry(target))) {
                matched = true;
                continue;
            } else
            if((VxmlProsody.isMatchHungry(target))) {
                matched = true;
                continue;
            } else
            if((VxmlVoice.isMatchHungry(target))) {
                matched = true;
                continue;
            } else
            if((VxmlEmotion.isMatchHungry(target))) {
                matched = true;
                continue;
            } else
            if((VxmlREGWORD.isMatchHungry(target))) {
                matched = true;
                continue;
            } else
            if((VxmlCONTEXT.isMatchHungry(target))) {
                matched = true;
                continue;
            } else
            if((VxmlJVOICE.isMatchHungry(target))) {
                matched = true;
                continue;
            } else
            if((VxmlPITCH.isMatchHungry(target))) {
                matched = true;
                continue;
            } else
            if((VxmlBreak.isMatchHungry(target))) {
                matched = true;
                continue;
            } else
            if((VxmlPhoneme.isMatchHungry(target))) {
                matched = true;
                continue;
            } else
            if((VxmlSayAs.isMatchHungry(target))) {
                matched = true;
                continue;
            } else
            if((VxmlParagraph.isMatchHungry(target))) {
                matched = true;
                continue;
            } else
            if((VxmlEmphasis.isMatchHungry(target))) {
                matched = true;
                continue;
            } else
            if((VxmlP.isMatchHungry(target))) {
                matched = true;
                continue;
            } else
            if((VxmlSentence.isMatchHungry(target))) {
                matched = true;
                continue;
            } else
            if((VxmlS.isMatchHungry(target))) {
                matched = true;
                continue;
            } else
            if((VxmlLANG.isMatchHungry(target))) {
                matched = true;
                continue;
            } else
            if((VxmlPRON.isMatchHungry(target))) {
                matched = true;
                continue;
            } else
            if((VxmlRATE.isMatchHungry(target))) {
                matched = true;
                continue;
            } else
            if((VxmlVOLUME.isMatchHungry(target))) {
                matched = true;
                continue;
            } else
            if((VxmlValue.isMatchHungry(target))) {
                matched = true;
                continue;
            } else
            if((VxmlMark.isMatchHungry(target))) {
                matched = true;
                continue;
            } else
            if((VxmlBOOKMARK.isMatchHungry(target))) {
                matched = true;
                continue;
            } else
            if((VxmlPARTOFSP.isMatchHungry(target))) {
                matched = true;
                continue;
            } else
            if((VxmlSILENCE.isMatchHungry(target))) {
                matched = true;
                continue;
            } else
            if((VxmlEnumerate.isMatchHungry(target))) {
                matched = true;
                continue;
            } else
            if((VxmlEMPH.isMatchHungry(target))) {
                matched = true;
                continue;
            } else
            if((VxmlSPELL.isMatchHungry(target))) {
                matched = true;
                continue;
            } else
            if((VxmlSPEECH.isMatchHungry(target))) {
                matched = true;
                continue;
            } else
            if((VxmlRESET.isMatchHungry(target))) {
                matched = true;
                continue;
            } else
                break;
        }
        if(!(target.isEmptyElement())) {
            return false;
        }
        return true;
    }

    /**
     * Looks at the top of the stack without removing it; an empty stack or a top that is not an
     * element gives false.
     */
    public static boolean isMatch(RStack stack) {
        Element element = stack.peekElement();
        if(element == null) {
            return false;
        }
        return isMatch(element);
    }

    /**
     * Removes the element only when it matches. This lets a containing element's isMatch loop move
     * past one matching child per call and leaves the stack as it was on a miss.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();
        if(element == null) {
            return false;
        }
        if(isMatch(element)) {
            stack.popElement();
            return true;
        }
        return false;
    }
}
