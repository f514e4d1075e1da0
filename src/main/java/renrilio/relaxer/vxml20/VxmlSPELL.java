/*
 * Models a SPELL element in a fixed VXML namespace as a list of mixed child nodes, and converts it
 * between DOM, parsed XML sources and text. Reading starts in the File, URI, URL, stream,
 * InputSource or Reader setup overloads, which parse namespace-aware through UJAXP into a DOM
 * document and pass its root to init. init walks the element's children on an RStack and wraps
 * each one in the first class whose isMatch accepts it. Writing walks content_ in stored order,
 * either building DOM nodes in makeElement or appending markup in the makeTextElement overloads.
 * The static isMatch and isMatchHungry checks let an enclosing element test and consume a SPELL
 * child, and each add or set of a non-null child records this object as its parent node.
 */
package renrilio.relaxer.vxml20;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VxmlSPELL
    implements Serializable,
    Cloneable,
    IRNSContainer,
    IVxmlSPEECHMixed,
    IVxmlSPEECHMixedChoice,
    IVxmlEMPHMixed,
    IVxmlEMPHMixedChoice,
    IVxmlSPELLMixed,
    IVxmlSPELLMixedChoice,
    IRVisitable,
    IRNode,
    IVxmlEnumerateMixed,
    IVxmlEnumerateMixedChoice,
    IVxmlVOLUMEMixed,
    IVxmlVOLUMEMixedChoice,
    IVxmlPARTOFSPMixed,
    IVxmlPARTOFSPMixedChoice,
    IVxmlSentenceMixed,
    IVxmlSentenceMixedChoice,
    IVxmlRATEMixed,
    IVxmlRATEMixedChoice,
    IVxmlPMixed,
    IVxmlPMixedChoice,
    IVxmlPRONMixed,
    IVxmlPRONMixedChoice,
    IVxmlSMixed,
    IVxmlSMixedChoice,
    IVxmlLANGMixed,
    IVxmlLANGMixedChoice,
    IVxmlEmphasisMixed,
    IVxmlEmphasisMixedChoice,
    IVxmlParagraphMixed,
    IVxmlParagraphMixedChoice,
    IVxmlPITCHMixed,
    IVxmlPITCHMixedChoice,
    IVxmlCONTEXTMixed,
    IVxmlCONTEXTMixedChoice,
    IVxmlJVOICEMixed,
    IVxmlJVOICEMixedChoice,
    IVxmlEmotionMixed,
    IVxmlEmotionMixedChoice,
    IVxmlVoiceMixed,
    IVxmlVoiceMixedChoice,
    IVxmlAudioMixed,
    IVxmlAudioMixedChoice,
    IVxmlProsodyMixed,
    IVxmlProsodyMixedChoice,
    IVxmlChoiceMixed,
    IVxmlChoiceMixedChoice,
    IVxmlPromptMixed,
    IVxmlPromptMixedChoice,
    IVxmlMediaMixedMixed,
    IVxmlMediaMixedMixedChoice{

    /**
     * Namespace declarations for this node: init fills it from the parsed element, and makeElement
     * and the text writers take their prefix and namespace mappings from it. rSetRNSContext
     * replaces the whole object rather than merging into it.
     */
    private RNSContext rNSContext_ = new RNSContext(
        this, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");


    //##########################
    //# constructors for VxmlSPELL
    //##########################

    public VxmlSPELL() {
    }
    /**
     * Copy constructor; setup(VxmlSPELL) decides what is and is not copied.
     */
    public VxmlSPELL(VxmlSPELL source) {
        setup(source);
    }
    public VxmlSPELL(org.w3c.dom.Document doc) {
        // Only the document's root element is read, and init does not itself check that it is a
        // SPELL element.
        setup(doc.getDocumentElement());
    }
    public VxmlSPELL(org.w3c.dom.Element element) {
        setup(element);
    }
    public VxmlSPELL(RStack stack) {
        // Takes the element on top of the stack and removes it, so a caller walking siblings moves
        // past this child.
        setup(stack);
    }
    public VxmlSPELL(java.io.File file)
        throws
        java.io.IOException, org.xml.sax.SAXException,
        javax.xml.parsers.ParserConfigurationException {
        setup(file);
    }
    public VxmlSPELL(String uri)
        throws
        java.io.IOException, org.xml.sax.SAXException,
        javax.xml.parsers.ParserConfigurationException {
        setup(uri);
    }
    public VxmlSPELL(java.net.URL url)
        throws
        java.io.IOException, org.xml.sax.SAXException,
        javax.xml.parsers.ParserConfigurationException {
        setup(url);
    }
    public VxmlSPELL(java.io.InputStream in)
        throws
        java.io.IOException, org.xml.sax.SAXException,
        javax.xml.parsers.ParserConfigurationException {
        setup(in);
    }
    public VxmlSPELL(org.xml.sax.InputSource is)
        throws
        java.io.IOException, org.xml.sax.SAXException,
        javax.xml.parsers.ParserConfigurationException {
        setup(is);
    }
    public VxmlSPELL(java.io.Reader reader)
        throws
        java.io.IOException, org.xml.sax.SAXException,
        javax.xml.parsers.ParserConfigurationException {
        setup(reader);
    }

    /**
     * Clears this node's children, then adds each source child in order as produced by that
     * child's own clone method. Neither the namespace context nor the source element is copied, so
     * the copy keeps its own fresh context and a null element.
     */
    public void setup(VxmlSPELL source) {
        content_.clear();
        for (int i = 0, l = source.content_.size(); i < l; ++i) {
            addContent((IVxmlSPELLMixed)source.getContent(i).clone());
        }
    }

    public void setup(org.w3c.dom.Document doc) {
        setup(doc.getDocumentElement());
    }

    public void setup(org.w3c.dom.Element element) {
        init(element);
    }

    public void setup(RStack stack) {
        init(stack.popElement());
    }

    /**
     * Remembers the element, registers its namespace declarations, then rebuilds the children from
     * a stack over the element. On each pass the candidates are tried in this fixed order and the
     * first isMatch that accepts the top of the stack wins, so reordering the branches changes
     * which class receives a node that several would accept. The loop ends only when nothing
     * matches, which relies on each constructor taking its node off the stack.
     */
    private void init(org.w3c.dom.Element element) {
        this.xmlElement = element;
        RStack stack = new RStack(element);
        rNSContext_.declareNamespace(element);
        
        // Clearing first means a second setup call replaces the earlier content rather than
        // appending to it.
        content_.clear();
        while (true) {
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
            } else if (VxmlRATE.isMatch(stack)) {
                addContent(new VxmlRATE(stack));
            } else if (VxmlEmphasis.isMatch(stack)) {
                addContent(new VxmlEmphasis(stack));
            } else if (VxmlP.isMatch(stack)) {
                addContent(new VxmlP(stack));
            } else if (VxmlParagraph.isMatch(stack)) {
                addContent(new VxmlParagraph(stack));
            } else if (VxmlSentence.isMatch(stack)) {
                addContent(new VxmlSentence(stack));
            } else if (VxmlS.isMatch(stack)) {
                addContent(new VxmlS(stack));
            } else if (VxmlVOLUME.isMatch(stack)) {
                addContent(new VxmlVOLUME(stack));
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
            } else if (VxmlSPEECH.isMatch(stack)) {
                addContent(new VxmlSPEECH(stack));
            } else if (VxmlEnumerate.isMatch(stack)) {
                addContent(new VxmlEnumerate(stack));
            } else if (VxmlEMPH.isMatch(stack)) {
                addContent(new VxmlEMPH(stack));
            } else if (VxmlRESET.isMatch(stack)) {
                addContent(new VxmlRESET(stack));
            } else if (isMatch(stack)) {
                addContent(new VxmlSPELL(stack));
            } else {
                // Reached at the first node that no candidate accepts; any nodes after it are not
                // read.
                return;
            }
        }
    }

    public Object clone() {
        // Cloning goes through the copy constructor, so it copies exactly what setup(VxmlSPELL)
        // copies.
        return new VxmlSPELL(this);
    }

    /**
     * Builds a SPELL element in the VXML namespace, lets each child append its own nodes to it in
     * list order, and only then attaches it to the parent. A Document parent serves directly as
     * the node factory, while any other node supplies its owner document. When a fresh Document is
     * passed, as makeDocument does, the new element therefore becomes its root.
     */
    public void makeElement(org.w3c.dom.Node parent) {
        org.w3c.dom.Document doc;
        if (parent instanceof org.w3c.dom.Document) {
            doc = (org.w3c.dom.Document)parent;
        } else {
            doc = parent.getOwnerDocument();
        }

        org.w3c.dom.Element element = doc.createElementNS(
            "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "SPELL");
        // Namespace declarations go onto the element before any child nodes are added.
        rNSContext_.setupNamespace(element);
        for (int i = 0, l = content_.size(); i < l; ++i) {
            IVxmlSPELLMixed value = (IVxmlSPELLMixed)content_.get(i);
            value.makeElement(element);
        }
        parent.appendChild(element);
    }

    public void setup(java.io.File file)
        throws
        java.io.IOException, org.xml.sax.SAXException,
        javax.xml.parsers.ParserConfigurationException {
        // A File is turned into a URL and then parsed like any other URL source.
        setup(file.toURL());
    }
    public void setup(String uri)
        throws
        java.io.IOException, org.xml.sax.SAXException,
        javax.xml.parsers.ParserConfigurationException {
        // Each text source is parsed namespace-aware, so elements keep the namespace URI that the
        // isMatch checks compare against.
        setup(
            UJAXP.getDocument(
                uri,
                UJAXP.FLAG_NAMESPACE_AWARE));
    }
    public void setup(java.net.URL url)
        throws
        java.io.IOException, org.xml.sax.SAXException,
        javax.xml.parsers.ParserConfigurationException {
        setup(
            UJAXP.getDocument(
                url,
                UJAXP.FLAG_NAMESPACE_AWARE));
    }
    public void setup(java.io.InputStream in)
        throws
        java.io.IOException, org.xml.sax.SAXException,
        javax.xml.parsers.ParserConfigurationException {
        setup(
            UJAXP.getDocument(
                in,
                UJAXP.FLAG_NAMESPACE_AWARE));
    }
    public void setup(org.xml.sax.InputSource is)
        throws
        java.io.IOException, org.xml.sax.SAXException,
        javax.xml.parsers.ParserConfigurationException {
        setup(
            UJAXP.getDocument(
                is,
                UJAXP.FLAG_NAMESPACE_AWARE));
    }
    public void setup(java.io.Reader reader)
        throws
        java.io.IOException, org.xml.sax.SAXException,
        javax.xml.parsers.ParserConfigurationException {
        setup(
            UJAXP.getDocument(
                reader,
                UJAXP.FLAG_NAMESPACE_AWARE));
    }
    public org.w3c.dom.Document makeDocument()
        throws
        javax.xml.parsers.ParserConfigurationException {
        // Starts from an empty document and makes the SPELL element its root.
        org.w3c.dom.Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }

    /**
     * The String and DOM Node overloads wrap their argument in an RString. Setting therefore
     * replaces every child with one text node, and adding appends one.
     */
    public void setContent(String text) {
        setContent(new RString(text));
    }

    public void addContent(String text) {
        addContent(new RString(text));
    }

    /**
     * Same result as setContent(String).
     */
    public void setContentByString(String text) {
        setContent(new RString(text));
    }

    public void addContentByString(String text) {
        addContent(new RString(text));
    }

    public void setContent(org.w3c.dom.Node node) {
        setContent(new RString(node));
    }

    public void addContent(org.w3c.dom.Node node) {
        addContent(new RString(node));
    }

    public RNSContext rGetRNSContext() {
        return rNSContext_;
    }

    public void rSetRNSContext(RNSContext rNSContext) {
        // Swaps in a different context object, and later writes use its prefixes and mappings.
        rNSContext_ = rNSContext;
    }

    //##########################
    //# field content_
    //##########################

    private List content_ = new ArrayList();

    public IVxmlSPELLMixed[] getContent() {
        IVxmlSPELLMixed[] array = new IVxmlSPELLMixed[content_.size()];
        // Copies the children into a presized array, so changes to the returned array do not alter
        // this node.
        return (IVxmlSPELLMixed[])content_.toArray(array);
    }

    /**
     * Replaces all children with the array's elements in their array order and sets this node as
     * the parent of each.
     */
    public void setContent(IVxmlSPELLMixed[] content) {
        content_.clear();
        for (int i = 0, l = content.length; i < l; ++i) {
            addContent(content[i]);
        }
        // Make this node the parent of every new child.
        for (int i = 0, l = content.length; i < l; ++i) {
            content[i].rSetParentRNode(this);
        }
    }

    /**
     * Leaves exactly one entry in the list. A null argument is stored as that entry and gets no
     * parent link.
     */
    public void setContent(IVxmlSPELLMixed content) {
        content_.clear();
        addContent(content);
        if (content != null) {
            content.rSetParentRNode(this);
        }
    }

    /**
     * Appends at the end of the list. A null is stored as it is but gets no parent link.
     */
    public void addContent(IVxmlSPELLMixed content) {
        (content_).add(content);
        if (content != null) {
            content.rSetParentRNode(this);
        }
    }

    public void addContent(IVxmlSPELLMixed[] content) {
        for (int i = 0, l = content.length; i < l; ++i) {
            addContent(content[i]);
        }
        // Make this node the parent of every new child.
        for (int i = 0, l = content.length; i < l; ++i) {
            content[i].rSetParentRNode(this);
        }
    }

    public int sizeContent() {
        return content_.size();
    }

    public IVxmlSPELLMixed getContent(int index) {
        return (IVxmlSPELLMixed)((content_).get(index));
    }

    /**
     * The index must be from 0 to size minus one, or List.set throws IndexOutOfBoundsException.
     */
    public void setContent(int index, IVxmlSPELLMixed content) {
        (content_).set(index, content);
        if (content != null) {
            content.rSetParentRNode(this);
        }
    }

    /**
     * Inserts at an index from 0 to size inclusive and shifts later children right. For example,
     * index 0 on a list of two puts the new child first and moves the others to positions 1 and 2.
     */
    public void addContent(int index, IVxmlSPELLMixed content) {
        (content_).add(index, content);
        if (content != null) {
            content.rSetParentRNode(this);
        }
    }

    /**
     * Removes by position and shifts later children left.
     */
    public void removeContent(int index) {
        (content_).remove(index);
    }

    /**
     * Removes the first child equal to the argument; if there is none, the list is unchanged.
     */
    public void removeContent(IVxmlSPELLMixed content) {
        (content_).remove(content);
    }

    public void clearContent() {
        (content_).clear();
    }

    //##########################
    //# field xmlElement
    //##########################

    private org.w3c.dom.Element xmlElement;
    /**
     * Returns the element last passed to init, or null for a node built by hand or copied.
     */
    public org.w3c.dom.Element rGetElement() {
        return xmlElement;
    }

    /**
     * Writes the element as a standalone document string. The context is switched to document mode
     * only for this write, and the finally block switches it back even if a child throws, so later
     * makeTextElement calls are not left in document mode.
     */
    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        rNSContext_.setDocument(true);
        try { makeTextElement(buffer); } finally { rNSContext_.setDocument(false); }
        return new String(buffer);
    }

    /**
     * Writes the start tag with the prefix and namespace mappings from the context, then walks the
     * children twice. The first pass calls makeTextAttribute before the start tag is closed, so
     * children can add attribute text; the second writes their content. The closing tag reuses the
     * same prefix, and the Writer and PrintWriter overloads follow the same steps on their own
     * output type.
     */
    public void makeTextElement(StringBuffer buffer) {
        String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        buffer.append("<");
        URelaxer.makeQName(prefix, "SPELL", buffer);
        rNSContext_.makeNSMappings(buffer);
        for (int i = 0, l = content_.size(); i < l; ++i) {
            IVxmlSPELLMixed value = (IVxmlSPELLMixed)content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.append(">");
        for (int i = 0, l = content_.size(); i < l; ++i) {
            IVxmlSPELLMixed value = (IVxmlSPELLMixed)content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.append("</");
        URelaxer.makeQName(prefix, "SPELL", buffer);
        buffer.append(">");
    }

    /**
     * Same steps as the StringBuffer overload, writing to a Writer and passing on its IOException.
     */
    public void makeTextElement(java.io.Writer buffer)
        throws java.io.IOException {
        String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        buffer.write("<");
        URelaxer.makeQName(prefix, "SPELL", buffer);
        rNSContext_.makeNSMappings(buffer);
        for (int i = 0, l = content_.size(); i < l; ++i) {
            IVxmlSPELLMixed value = (IVxmlSPELLMixed)content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.write(">");
        for (int i = 0, l = content_.size(); i < l; ++i) {
            IVxmlSPELLMixed value = (IVxmlSPELLMixed)content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.write("</");
        URelaxer.makeQName(prefix, "SPELL", buffer);
        buffer.write(">");
    }

    /**
     * Same steps again on a PrintWriter, whose print methods declare no IOException.
     */
    public void makeTextElement(java.io.PrintWriter buffer) {
        String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        buffer.print("<");
        URelaxer.makeQName(prefix, "SPELL", buffer);
        rNSContext_.makeNSMappings(buffer);
        for (int i = 0, l = content_.size(); i < l; ++i) {
            IVxmlSPELLMixed value = (IVxmlSPELLMixed)content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.print(">");
        for (int i = 0, l = content_.size(); i < l; ++i) {
            IVxmlSPELLMixed value = (IVxmlSPELLMixed)content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.print("</");
        URelaxer.makeQName(prefix, "SPELL", buffer);
        buffer.print(">");
    }

    /**
     * A SPELL child puts no attributes on its enclosing start tag, so all three makeTextAttribute
     * overloads write nothing.
     */
    public void makeTextAttribute(StringBuffer buffer) {
    }

    public void makeTextAttribute(java.io.Writer buffer)
        throws java.io.IOException {
    }

    public void makeTextAttribute(java.io.PrintWriter buffer) {
    }

    /**
     * Falls back to Object's identity text if writing throws any Exception, so toString does not
     * pass such exceptions on.
     */
    public String toString() {
        try {
            return makeTextDocument();
        } catch (Exception ex) {
            return super.toString();
        }
    }


    //##########################
    //# methods for IRVisitable
    //##########################

    public boolean enter(IRVisitor visitor) {
        // Returns whatever the visitor's enter returns for this node; the node does not walk its
        // own children here.
        return visitor.enter(this);
    }

    public void leave(IRVisitor visitor) {
        visitor.leave(this);
    }

    //##########################
    //# field parentRNode_
    //##########################

    private IRNode parentRNode_;
    /**
     * Holds the node that last added or set this one as a child, or null for a root or a node that
     * was never added.
     */
    public IRNode rGetParentRNode() {
        return parentRNode_;
    }
    public void rSetParentRNode(IRNode parentRNode) {
        this.parentRNode_ = parentRNode;
    }
    /**
     * Builds a fresh array of the current children, so callers can walk the tree without touching
     * content_; null children appear as null entries.
     */
    public IRNode[] rGetRNodes() {
        List classNodes = new ArrayList();
        classNodes.addAll(content_);
        IRNode[] nodes = new IRNode[classNodes.size()];
        return (IRNode[])classNodes.toArray(nodes);
    }

    /**
     * Accepts only a SPELL element in the VXML namespace whose children can all be consumed. A
     * stack over the element first gets an optional leading text check, then the loop lets each
     * hungry check pop one child it accepts until none does. The element matches only if the stack
     * then reports no elements left. A child of any other kind stops the loop while it is still on
     * the stack, so the result is false.
     */
    public static boolean isMatch(org.w3c.dom.Element element) {
        if (URelaxer2.isTargetElement(element, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "SPELL") == false) {
            return false;
        }
        RStack target = new RStack(element);
        boolean flag = false;
        if (RString.isMatch(target)) {
            flag = true;
        }
        while (true) {
            if (VxmlProsody.isMatchHungry(target)) {
                flag = true;
            } else if (VxmlAudio.isMatchHungry(target)) {
                flag = true;
            } else if (VxmlVoice.isMatchHungry(target)) {
                flag = true;
            } else if (VxmlEmotion.isMatchHungry(target)) {
                flag = true;
            } else if (VxmlREGWORD.isMatchHungry(target)) {
                flag = true;
            } else if (VxmlCONTEXT.isMatchHungry(target)) {
                flag = true;
            } else if (VxmlJVOICE.isMatchHungry(target)) {
                flag = true;
            } else if (VxmlBreak.isMatchHungry(target)) {
                flag = true;
            } else if (VxmlPhoneme.isMatchHungry(target)) {
                flag = true;
            } else if (VxmlSayAs.isMatchHungry(target)) {
                flag = true;
            } else if (VxmlLANG.isMatchHungry(target)) {
                flag = true;
            } else if (VxmlPITCH.isMatchHungry(target)) {
                flag = true;
            } else if (VxmlPRON.isMatchHungry(target)) {
                flag = true;
            } else if (VxmlRATE.isMatchHungry(target)) {
                flag = true;
            } else if (VxmlEmphasis.isMatchHungry(target)) {
                flag = true;
            } else if (VxmlP.isMatchHungry(target)) {
                flag = true;
            } else if (VxmlParagraph.isMatchHungry(target)) {
                flag = true;
            } else if (VxmlSentence.isMatchHungry(target)) {
                flag = true;
            } else if (VxmlS.isMatchHungry(target)) {
                flag = true;
            } else if (VxmlVOLUME.isMatchHungry(target)) {
                flag = true;
            } else if (VxmlValue.isMatchHungry(target)) {
                flag = true;
            } else if (VxmlMark.isMatchHungry(target)) {
                flag = true;
            } else if (VxmlBOOKMARK.isMatchHungry(target)) {
                flag = true;
            } else if (VxmlPARTOFSP.isMatchHungry(target)) {
                flag = true;
            } else if (VxmlSILENCE.isMatchHungry(target)) {
                flag = true;
            } else if (VxmlSPEECH.isMatchHungry(target)) {
                flag = true;
            } else if (VxmlEnumerate.isMatchHungry(target)) {
                flag = true;
            } else if (VxmlEMPH.isMatchHungry(target)) {
                flag = true;
            } else if (VxmlRESET.isMatchHungry(target)) {
                flag = true;
            } else if (isMatchHungry(target)) {
                flag = true;
            } else {
                break;
            }
        }
        if (target.isEmptyElement() == false) {
            return false;
        }
        return true;
    }

    public static boolean isMatch(RStack stack) {
        // Looks at the top element without removing it; a null top, as on an empty stack, gives
        // false.
        org.w3c.dom.Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        return isMatch(element);
    }

    /**
     * Pops the top element only when it matches, so a failed test leaves the stack unchanged for
     * the next candidate in the caller's chain.
     */
    public static boolean isMatchHungry(RStack stack) {
        org.w3c.dom.Element element = stack.peekElement();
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
