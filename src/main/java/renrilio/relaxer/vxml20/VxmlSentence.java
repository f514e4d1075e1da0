/*
 * Binds one "sentence" element, with an optional lang attribute and an ordered list of mixed
 * children (text runs and many markup element kinds), to a Java object and back. Objects are
 * filled from a DOM element, directly or after parsing a file, URI, URL, stream, InputSource or
 * Reader, through init. init reads lang and then pulls children off an RStack one at a time,
 * testing the candidate kinds in a fixed order. Output goes either to DOM nodes (makeElement) or
 * to markup text (makeTextElement, for three sink types). Children added to the list get this
 * object as their parent node, and the static isMatch methods test an element's shape without
 * building anything.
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
 * Represents the complex element type "sentence".
 *
 */
public class VxmlSentence implements Serializable, Cloneable, IRNSContainer, IVxmlPARTOFSPMixed, IVxmlPARTOFSPMixedChoice, IVxmlVOLUMEMixed, IVxmlVOLUMEMixedChoice, IVxmlEnumerateMixed, IVxmlEnumerateMixedChoice, IVxmlSPELLMixed, IVxmlSPELLMixedChoice, IVxmlSPEECHMixed, IVxmlSPEECHMixedChoice, IVxmlEMPHMixed, IVxmlEMPHMixedChoice, IRVisitable, IRNode, IVxmlRATEMixed, IVxmlRATEMixedChoice, IVxmlPMixed, IVxmlPMixedChoice, IVxmlPRONMixed, IVxmlPRONMixedChoice, IVxmlLANGMixed, IVxmlLANGMixedChoice, IVxmlParagraphMixed, IVxmlParagraphMixedChoice, IVxmlPITCHMixed, IVxmlPITCHMixedChoice, IVxmlCONTEXTMixed, IVxmlCONTEXTMixedChoice, IVxmlJVOICEMixed, IVxmlJVOICEMixedChoice, IVxmlEmotionMixed, IVxmlEmotionMixedChoice, IVxmlVoiceMixed, IVxmlVoiceMixedChoice, IVxmlAudioMixed, IVxmlAudioMixedChoice, IVxmlProsodyMixed, IVxmlProsodyMixedChoice, IVxmlChoiceMixed, IVxmlChoiceMixedChoice, IVxmlPromptMixed, IVxmlPromptMixedChoice, IVxmlMediaMixedMixed, IVxmlMediaMixedMixedChoice {
    /**
     * Namespace bookkeeping shared by parsing and output. init records the source element's
     * declarations here, and makeElement and makeTextElement read prefixes and mappings back from
     * it. The copy constructor does not copy it, so a clone starts with a fresh context.
     */
    private RNSContext rNSContext_ = new RNSContext(this, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");

    private String lang_;
    /**
     * Ordered children, each an IVxmlSentenceMixed, text or element, in document order. Both
     * output paths write them in list order, so list order is output order.
     */
    private List content_ = new ArrayList();
    

    /**
     * Creates a new, empty object of this class.
     */
    public VxmlSentence() {
    }

    /**
     * Deep copy. lang is shared as an immutable String and every child is cloned, but xmlElement
     * and the namespace context are not carried over.
     */
    public VxmlSentence(VxmlSentence source) {
        // Copy the content of the source.
        setup(source);
    }
    

    /**
     * The element is popped from the caller's stack, so a parent's parsing loop has moved past it
     * once this returns.
     */
    public VxmlSentence(RStack stack) {
        setup(stack);
    }


    public VxmlSentence(Document doc) {
        setup(doc.getDocumentElement());
    }


    public VxmlSentence(Element element) {
        setup(element);
    }


    public VxmlSentence(File file) throws IOException, SAXException, ParserConfigurationException {
        setup(file);
    }


    public VxmlSentence(String uri) throws IOException, SAXException, ParserConfigurationException {
        setup(uri);
    }


    public VxmlSentence(URL url) throws IOException, SAXException, ParserConfigurationException {
        setup(url);
    }


    public VxmlSentence(InputStream in) throws IOException, SAXException, ParserConfigurationException {
        setup(in);
    }


    public VxmlSentence(InputSource is) throws IOException, SAXException, ParserConfigurationException {
        setup(is);
    }


    public VxmlSentence(Reader reader) throws IOException, SAXException, ParserConfigurationException {
        setup(reader);
    }


    /**
     * Replaces this object's lang and content with a copy of the source's. Content is cleared
     * first, so calling this on a populated object does not append to the old children.
     */
    public void setup(VxmlSentence source) {
        lang_ = source.lang_;
        content_.clear();
        int size = source.content_.size();

        for (int i = 0; i < size; ++i) {
            addContent((IVxmlSentenceMixed)source.getContent(i).clone());
        }
    }


    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }


    public void setup(Element element) {
        init(element);
    }


    /**
     * popElement consumes the element from the shared stack. That is why a parent's loop can call
     * isMatch, which only peeks, and then construct the child to advance.
     */
    public void setup(RStack stack) {
        init(stack.popElement());
    }


    /**
     * The branches are tried top to bottom, and the first kind whose isMatch accepts the next
     * child wins, so reordering them can change which class a child becomes. The loop ends at the
     * first child no kind accepts, and any children after it are not read. Example: text, then a
     * break element, then an unrecognised element gives two content entries and stops there.
     */
    private void init(Element element) {
        // Only this path sets xmlElement; objects built in code or by copy keep null.
        xmlElement = element;
        RStack stack = new RStack(element);
        rNSContext_.declareNamespace(element);
        lang_ = URelaxer.getAttributePropertyAsString(element, "lang");
        // Cleared so that reusing the object for another element replaces, rather than extends,
        // its children.
        content_.clear();
        for (;;) {
            if (RString.isMatch(stack)) {
                addContent(new RString(stack));
            } else if (VxmlProsody.isMatch(stack)) {
                addContent(new VxmlProsody(stack));
            } else if (VxmlAudio.isMatch(stack)) {
                addContent(new VxmlAudio(stack));
            } else if (VxmlVoice.isMatch(stack)) {
                addContent(new VxmlVoice(stack));
            } else if (VxmlEmotion.isMatch(stack)) {
                addContent(new VxmlEmotion(stack));
            } else if (VxmlREGWORD.isMatch(stack)) {
                addContent(new VxmlREGWORD(stack));
            } else if (VxmlCONTEXT.isMatch(stack)) {
                addContent(new VxmlCONTEXT(stack));
            } else if (VxmlJVOICE.isMatch(stack)) {
                addContent(new VxmlJVOICE(stack));
            } else if (VxmlBreak.isMatch(stack)) {
                addContent(new VxmlBreak(stack));
            } else if (VxmlPhoneme.isMatch(stack)) {
                addContent(new VxmlPhoneme(stack));
            } else if (VxmlSayAs.isMatch(stack)) {
                addContent(new VxmlSayAs(stack));
            } else if (VxmlLANG.isMatch(stack)) {
                addContent(new VxmlLANG(stack));
            } else if (VxmlPITCH.isMatch(stack)) {
                addContent(new VxmlPITCH(stack));
            } else if (VxmlPRON.isMatch(stack)) {
                addContent(new VxmlPRON(stack));
            } else if (VxmlEmphasis.isMatch(stack)) {
                addContent(new VxmlEmphasis(stack));
            } else if (VxmlRATE.isMatch(stack)) {
                addContent(new VxmlRATE(stack));
            } else if (VxmlValue.isMatch(stack)) {
                addContent(new VxmlValue(stack));
            } else if (VxmlMark.isMatch(stack)) {
                addContent(new VxmlMark(stack));
            } else if (VxmlBOOKMARK.isMatch(stack)) {
                addContent(new VxmlBOOKMARK(stack));
            } else if (VxmlPARTOFSP.isMatch(stack)) {
                addContent(new VxmlPARTOFSP(stack));
            } else if (VxmlSILENCE.isMatch(stack)) {
                addContent(new VxmlSILENCE(stack));
            } else if (VxmlVOLUME.isMatch(stack)) {
                addContent(new VxmlVOLUME(stack));
            } else if (VxmlEnumerate.isMatch(stack)) {
                addContent(new VxmlEnumerate(stack));
            } else if (VxmlEMPH.isMatch(stack)) {
                addContent(new VxmlEMPH(stack));
            } else if (VxmlRESET.isMatch(stack)) {
                addContent(new VxmlRESET(stack));
            } else if (VxmlSPELL.isMatch(stack)) {
                addContent(new VxmlSPELL(stack));
            } else if (VxmlSPEECH.isMatch(stack)) {
                addContent(new VxmlSPEECH(stack));
            } else {
                break;
            }
        }
    }


    /**
     * Returns a deep copy through the copy constructor (see setup(VxmlSentence)).
     */
    public Object clone() {
        return new VxmlSentence(this);
    }


    /**
     * Builds a new element in the parent's document, adds lang only when set, lets each child
     * append itself in order, and attaches the finished element to parent last.
     */
    public void makeElement(Node parent) {
        Document doc;

        // A Document has no owner document under DOM, so it must be used directly when the element
        // becomes the document root.
        if (parent instanceof Document) {
            doc = (Document)parent;
        } else {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElementNS("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "sentence");
        rNSContext_.setupNamespace(element);
        if (lang_ != null) {
            URelaxer.setAttributePropertyByString(element, "lang", lang_);
        }

        int size = content_.size();
        for (int i = 0; i < size; ++i) {
            IVxmlSentenceMixed value = (IVxmlSentenceMixed)content_.get(i);
            value.makeElement(element);
        }
        parent.appendChild(element);
    }


    /**
     * Converts the file to a URL and parses it through the URL path.
     */
    public void setup(File file) throws IOException, SAXException, ParserConfigurationException {
        setup(file.toURL());
    }


    public void setup(String uri) throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(uri, UJAXP.FLAG_NAMESPACE_AWARE));
    }


    public void setup(URL url) throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(url, UJAXP.FLAG_NAMESPACE_AWARE));
    }


    public void setup(InputStream in) throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(in, UJAXP.FLAG_NAMESPACE_AWARE));
    }

    public void setup(InputSource is) throws IOException, SAXException, ParserConfigurationException {
    	setup(UJAXP.getDocument(is, UJAXP.FLAG_NAMESPACE_AWARE));
	}


    public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(reader, UJAXP.FLAG_NAMESPACE_AWARE));
    }



    /**
     * Creates a new empty document whose root element is this sentence.
     */
    public Document makeDocument() throws ParserConfigurationException {
        Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }


    /**
     * Wraps the string as a single text child, replacing all existing content.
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
     * The node is wrapped as a text child through RString, replacing all existing content.
     */
    public void setContent(Node value) {
        setContent(new RString(value));
    }


    public void addContent(Node value) {
        addContent(new RString(value));
    }



    /**
     * Returns the live context object, not a copy, so changes through it affect this sentence's
     * output.
     */
    public RNSContext rGetRNSContext() {
        return rNSContext_;
    }

    public void rSetRNSContext(RNSContext rNSContext) {
        rNSContext_ = rNSContext;
    }


    // lang
    //   minOccurs: 0
    //   maxOccurs: 1
    public String getLang() {
        return lang_;
    }
	
    public void setLang(String lang) {
        lang_ = lang;
    }


    // content_
    //   minOccurs: 0
    //   maxOccurs: unbounded
    public IVxmlSentenceMixed[] getContent() {
        IVxmlSentenceMixed[] array = new IVxmlSentenceMixed[content_.size()];
        return (IVxmlSentenceMixed[])content_.toArray(array);
    }
	

    /**
     * Replaces all content with the array's entries in order, each linked back to this object as
     * parent.
     */
    public void setContent(IVxmlSentenceMixed[] content) {
        content_.clear();
        for (int i = 0; i < content.length; ++i) {
            addContent(content[i]);
        }
        for (int i = 0; i < content.length; ++i) {
            content[i].rSetParentRNode(this);
        }
    }
	

    public void setContent(IVxmlSentenceMixed content) {
        content_.clear();
        addContent(content);
        if (content != null) {
            content.rSetParentRNode(this);
        }
    }
	

    /**
     * Appends at the end and makes this object the child's parent. A null argument is still added
     * to the list, but gets no parent link.
     */
    public void addContent(IVxmlSentenceMixed content) {
        content_.add(content);
        if (content != null) {
            content.rSetParentRNode(this);
        }
    }
	

    public void addContent(IVxmlSentenceMixed[] content) {
        for (int i = 0; i < content.length; ++i) {
            addContent(content[i]);
        }
        for (int i = 0; i < content.length; ++i) {
            content[i].rSetParentRNode(this);
        }
    }
	

    public int sizeContent() {
        return content_.size();
    }
	

    public IVxmlSentenceMixed getContent(int index) {
        return (IVxmlSentenceMixed)content_.get(index);
    }
	

    /**
     * Replaces the child at index, which must be within 0 to sizeContent()-1; the replaced child
     * keeps its own parent link.
     */
    public void setContent(int index, IVxmlSentenceMixed content) {
        content_.set(index, content);
        if (content != null) {
            content.rSetParentRNode(this);
        }
    }
	

    /**
     * Inserts at index, shifting later children right; index may equal sizeContent() to append.
     */
    public void addContent(int index, IVxmlSentenceMixed content) {
        content_.add(index, content);
        if (content != null) {
            content.rSetParentRNode(this);
        }
    }
	

    /**
     * Removing does not reset the removed child's parent link; the caller must break it.
     */
    public void removeContent(int index) {
        content_.remove(index);
    }
	

    /**
     * Removes only the first entry equal to the argument, by List.remove(Object), and leaves its
     * parent link in place.
     */
    public void removeContent(IVxmlSentenceMixed content) {
        content_.remove(content);
    }
	

    public void clearContent() {
        content_.clear();
    }


    // xmlElement.
    private Element xmlElement;

    /**
     * The DOM element this object was read from, or null if it was not built by parsing.
     */
    public Element rGetElement() {
        return xmlElement;
    }


    /**
     * The document flag is set only for this call and reset in finally, so a failure while writing
     * does not leave it set for later makeTextElement calls.
     */
    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        rNSContext_.setDocument(true);
        try { makeTextElement(buffer); } finally { rNSContext_.setDocument(false); }
        return new String(buffer);
    }


    /**
     * Writes the start tag, then gives every child a chance to add attributes to it before ">"
     * closes it, then writes each child's element text, then an explicit end tag even when there
     * is no content. The lang value goes through URelaxer.escapeAttrQuot before it is placed
     * between double quotes.
     */
    public void makeTextElement(StringBuffer buffer) {
        String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        buffer.append("<");
        URelaxer.makeQName(prefix, "sentence", buffer);
        rNSContext_.makeNSMappings(buffer);
        if (lang_ != null) {
            buffer.append(" ");
            buffer.append("lang");
            buffer.append("=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getLang())));
            buffer.append("\"");
        }
        int size = content_.size();
        for (int i = 0; i < size; ++i) {
            IVxmlSentenceMixed value = (IVxmlSentenceMixed)content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.append(">");
        size = content_.size();
        for (int i = 0; i < size; ++i) {
            IVxmlSentenceMixed value = (IVxmlSentenceMixed)content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.append("</");
        URelaxer.makeQName(prefix, "sentence", buffer);
        buffer.append(">");
    }


    /**
     * Same output as the StringBuffer version, written to a Writer, so write failures surface as
     * IOException.
     */
    public void makeTextElement(Writer buffer) throws IOException {
        String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        buffer.write("<");
        URelaxer.makeQName(prefix, "sentence", buffer);
        rNSContext_.makeNSMappings(buffer);
        if (lang_ != null) {
            buffer.write(" ");
            buffer.write("lang");
            buffer.write("=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getLang())));
            buffer.write("\"");
        }
        int size = content_.size();
        for (int i = 0; i < size; ++i) {
            IVxmlSentenceMixed value = (IVxmlSentenceMixed)content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.write(">");
        size = content_.size();
        for (int i = 0; i < size; ++i) {
            IVxmlSentenceMixed value = (IVxmlSentenceMixed)content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.write("</");
        URelaxer.makeQName(prefix, "sentence", buffer);
        buffer.write(">");
    }


    /**
     * Same output as the StringBuffer version, written to a PrintWriter, which does not throw on
     * write failure.
     */
    public void makeTextElement(PrintWriter buffer) {
        String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        buffer.print("<");
        URelaxer.makeQName(prefix, "sentence", buffer);
        rNSContext_.makeNSMappings(buffer);
        if (lang_ != null) {
            buffer.print(" ");
            buffer.print("lang");
            buffer.print("=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getLang())));
            buffer.print("\"");
        }
        int size = content_.size();
        for (int i = 0; i < size; ++i) {
            IVxmlSentenceMixed value = (IVxmlSentenceMixed)content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.print(">");
        size = content_.size();
        for (int i = 0; i < size; ++i) {
            IVxmlSentenceMixed value = (IVxmlSentenceMixed)content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.print("</");
        URelaxer.makeQName(prefix, "sentence", buffer);
        buffer.print(">");
    }


    /**
     * Adds nothing, because a sentence writes its lang inside its own start tag, not into a
     * parent's tag.
     */
    public void makeTextAttribute(StringBuffer buffer) {
    }


    public void makeTextAttribute(Writer buffer) throws IOException {
    }


    public void makeTextAttribute(PrintWriter buffer) {
    }


    public String getLangAsString() {
        return URelaxer.getString(getLang());
    }



    public void setLangByString(String string) {
        setLang(string);
    }


    /**
     * Gives the full markup text, and falls back to Object.toString if serialization throws.
     */
    public String toString() {
        try {
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }

	/**
	 * Returns the visitor's own result; this method does not walk the children.
	 */
	public boolean enter(IRVisitor visitor) {
		return visitor.enter(this);
	}

	public void leave(IRVisitor visitor) {
		visitor.leave(this);
	}

	/**
	 * Set by the container that adds this sentence as content; null until then.
	 */
	private IRNode parentRNode_;

	/**
	 * Returns the parent node in RNode.
	 */
	public IRNode rGetParentRNode() {
		return parentRNode_;
	}

	/**
	 * Sets the parent node in RNode. 
	 * If you change the element in the downward direction of the RNode, the parent relation must be broken.
	 */
	public void rSetParentRNode(IRNode parentRNode) {
		parentRNode_ = parentRNode;
	}

	/**
	 * Returns the children (IRNode[]) in RNode.
	 * If you want to change the element in the downward direction of the RNode, you must remove the reverse link (the parent relation) each child.
	 */
	public IRNode[] rGetRNodes() {
		List classNodes = new ArrayList();
		classNodes.addAll(content_);
		IRNode[] nodes = new IRNode[classNodes.size()];
		return (IRNode[])classNodes.toArray(nodes);
	}
	

    /**
     * Returns true if the input element matches VxmlSentence.
     */
    public static boolean isMatch(Element element) {
        if (! URelaxer2.isTargetElement(element, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "sentence")) {
            return false;
        }

        // A separate stack over this element, so matching never changes any caller's stack.
        RStack target = new RStack(element);
        boolean $match$ = false;

        if (RString.isMatch(target)) { $match$ = true; }

        for (;;) {
            if (VxmlProsody.isMatchHungry(target)) {
                $match$ = true;

            } else if (VxmlAudio.isMatchHungry(target)) {
                $match$ = true;

            } else if (VxmlVoice.isMatchHungry(target)) {
                $match$ = true;

            } else if (VxmlEmotion.isMatchHungry(target)) {
                $match$ = true;

            } else if (VxmlREGWORD.isMatchHungry(target)) {
                $match$ = true;

            } else if (VxmlCONTEXT.isMatchHungry(target)) {
                $match$ = true;

            } else if (VxmlJVOICE.isMatchHungry(target)) {
                $match$ = true;

            } else if (VxmlBreak.isMatchHungry(target)) {
                $match$ = true;

            } else if (VxmlPhoneme.isMatchHungry(target)) {
                $match$ = true;

            } else if (VxmlSayAs.isMatchHungry(target)) {
                $match$ = true;

            } else if (VxmlLANG.isMatchHungry(target)) {
                $match$ = true;

            } else if (VxmlPITCH.isMatchHungry(target)) {
                $match$ = true;

            } else if (VxmlPRON.isMatchHungry(target)) {
                $match$ = true;

            } else if (VxmlEmphasis.isMatchHungry(target)) {
                $match$ = true;

            } else if (VxmlRATE.isMatchHungry(target)) {
                $match$ = true;

            } else if (VxmlValue.isMatchHungry(target)) {
                $match$ = true;

            } else if (VxmlMark.isMatchHungry(target)) {
                $match$ = true;

            } else if (VxmlBOOKMARK.isMatchHungry(target)) {
                $match$ = true;

            } else if (VxmlPARTOFSP.isMatchHungry(target)) {
                $match$ = true;

            } else if (VxmlSILENCE.isMatchHungry(target)) {
                $match$ = true;

            } else if (VxmlVOLUME.isMatchHungry(target)) {
                $match$ = true;

            } else if (VxmlEnumerate.isMatchHungry(target)) {
                $match$ = true;

            } else if (VxmlEMPH.isMatchHungry(target)) {
                $match$ = true;

            } else if (VxmlRESET.isMatchHungry(target)) {
                $match$ = true;

            } else if (VxmlSPELL.isMatchHungry(target)) {
                $match$ = true;

            } else if (VxmlSPEECH.isMatchHungry(target)) {
                $match$ = true;

            } else {
                break;
            }

        }


        if (! target.isEmptyElement()) {
            return false;
        }

        return true;
    }


    /**
     * Peeks only and leaves the stack unchanged; an empty stack gives false.
     */
    public static boolean isMatch(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        return isMatch(element);
    }


    /**
     * Pops the next element only when it matches, so the stack moves forward just on success and
     * is left untouched on failure.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        if (isMatch(element)) {
            stack.popElement();
            return true;
        }
        return false;
    }
}
