/*
 * Models an EMPH element in the VXML namespace as an ordered list of mixed children (text plus
 * many element kinds, nested EMPH among them) and converts between that model and XML. The stream,
 * file, URL and string setup overloads parse a namespace-aware DOM through UJAXP and pass its root
 * to init. init walks an RStack over the element's children, trying each child type in a fixed
 * order. Output goes to a DOM node via makeElement or to text via the makeTextElement overloads;
 * each walks content_ in order and delegates to every child. The static isMatch methods check an
 * element's shape without building objects, and rNSContext_ supplies the prefix that the text
 * output uses.
 */
package renrilio.relaxer.vxml20;

import java.io.Serializable;

public class VxmlEMPH
    implements Serializable, Cloneable, IRNSContainer, IVxmlEMPHMixed, IVxmlEMPHMixedChoice, IRVisitable, IRNode,
    IVxmlSPEECHMixed, IVxmlSPEECHMixedChoice, IVxmlSPELLMixed, IVxmlSPELLMixedChoice, IVxmlEnumerateMixed,
    IVxmlEnumerateMixedChoice, IVxmlVOLUMEMixed, IVxmlVOLUMEMixedChoice, IVxmlPARTOFSPMixed, IVxmlPARTOFSPMixedChoice,
    IVxmlSentenceMixed, IVxmlSentenceMixedChoice, IVxmlRATEMixed, IVxmlRATEMixedChoice, IVxmlPMixed, IVxmlPMixedChoice,
    IVxmlPRONMixed, IVxmlPRONMixedChoice, IVxmlSMixed, IVxmlSMixedChoice, IVxmlLANGMixed, IVxmlLANGMixedChoice,
    IVxmlEmphasisMixed, IVxmlEmphasisMixedChoice, IVxmlParagraphMixed, IVxmlParagraphMixedChoice, IVxmlPITCHMixed,
    IVxmlPITCHMixedChoice, IVxmlCONTEXTMixed, IVxmlCONTEXTMixedChoice, IVxmlJVOICEMixed, IVxmlJVOICEMixedChoice,
    IVxmlEmotionMixed, IVxmlEmotionMixedChoice, IVxmlVoiceMixed, IVxmlVoiceMixedChoice, IVxmlAudioMixed,
    IVxmlAudioMixedChoice, IVxmlProsodyMixed, IVxmlProsodyMixedChoice, IVxmlChoiceMixed, IVxmlChoiceMixedChoice,
    IVxmlPromptMixed, IVxmlPromptMixedChoice, IVxmlMediaMixedMixed, IVxmlMediaMixedMixedChoice {

  /**
   * Namespace context bound to this node and the VXML namespace URI; init declares the parsed
   * element's namespaces into it, and the text writers read the EMPH prefix and the namespace
   * mappings from it.
   */
  private RNSContext rNSContext_ = new RNSContext(this, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");

  /**
   * Ordered children, each an IVxmlEMPHMixed (text wrapped in RString or a child element object);
   * list order is the document order used by every output method.
   */
  private java.util.List content_ = new java.util.ArrayList();

  /**
   * The DOM element this object was last built from; it stays null for objects made by the
   * no-argument or copy constructor.
   */
  private org.w3c.dom.Element xmlElement;

  /**
   * Back-link set by the parent's addContent or setContent; rGetParentRNode returns it.
   */
  private IRNode parentRNode_;

  public VxmlEMPH() {
  }

  /**
   * Copies only the children of source, each through clone; the source's DOM element, parent link
   * and namespace declarations are not carried over.
   */
  public VxmlEMPH(VxmlEMPH source) {
    setup(source);
  }

  /**
   * Consumes the next element from the stack, so a caller that has only peeked with
   * isMatch(RStack) advances past this EMPH by constructing it.
   */
  public VxmlEMPH(RStack stack) {
    setup(stack);
  }

  public VxmlEMPH(org.w3c.dom.Document doc) {
    setup(doc.getDocumentElement());
  }

  public VxmlEMPH(org.w3c.dom.Element element) {
    setup(element);
  }

  public VxmlEMPH(java.io.File file)
      throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
    setup(file);
  }

  public VxmlEMPH(String uri) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
    setup(uri);
  }

  public VxmlEMPH(java.net.URL url) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
    setup(url);
  }

  public VxmlEMPH(java.io.InputStream in) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
    setup(in);
  }

  public VxmlEMPH(org.xml.sax.InputSource is) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
    setup(is);
  }

  public VxmlEMPH(java.io.Reader reader) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
    setup(reader);
  }

  /**
   * Clears first, so calling this on a populated object replaces rather than appends; each child
   * is cloned and re-parented to this node by addContent.
   */
  public void setup(VxmlEMPH source) {
    content_.clear();
    int size = source.content_.size();
    for (int i = 0; i < size; i++) {
      addContent((IVxmlEMPHMixed) (source.getContent(i)).clone());
    }
  }

  public void setup(org.w3c.dom.Document doc) {
    setup(doc.getDocumentElement());
  }

  public void setup(org.w3c.dom.Element element) {
    init(element);
  }

  /**
   * popElement removes the element from the caller's stack, and that removal is what lets the
   * parent's parsing loop move on to the next sibling.
   */
  public void setup(RStack stack) {
    init(stack.popElement());
  }

  /**
   * Resets content_ and rebuilds it from the element's children; the earlier children are dropped
   * before the new ones are added.
   */
  private void init(org.w3c.dom.Element element) {
    xmlElement = element;
    RStack stack = new RStack(element);
    rNSContext_.declareNamespace(element);
    content_.clear();

    // Each pass tries the candidate types in a fixed order and the first whose isMatch accepts the
    // next item wins; the constructor it calls consumes that item and the loop restarts from the
    // top. If no candidate matches, the loop ends and any remaining children are not read.
    while (true) {
      if (RString.isMatch(stack)) {
        addContent(new RString(stack));
        continue;
      }
      if (VxmlAudio.isMatch(stack)) {
        addContent(new VxmlAudio(stack));
        continue;
      }
      if (VxmlProsody.isMatch(stack)) {
        addContent(new VxmlProsody(stack));
        continue;
      }
      if (VxmlVoice.isMatch(stack)) {
        addContent(new VxmlVoice(stack));
        continue;
      }
      if (VxmlEmotion.isMatch(stack)) {
        addContent(new VxmlEmotion(stack));
        continue;
      }
      if (VxmlREGWORD.isMatch(stack)) {
        addContent(new VxmlREGWORD(stack));
        continue;
      }
      if (VxmlJVOICE.isMatch(stack)) {
        addContent(new VxmlJVOICE(stack));
        continue;
      }
      if (VxmlCONTEXT.isMatch(stack)) {
        addContent(new VxmlCONTEXT(stack));
        continue;
      }
      if (VxmlPITCH.isMatch(stack)) {
        addContent(new VxmlPITCH(stack));
        continue;
      }
      if (VxmlBreak.isMatch(stack)) {
        addContent(new VxmlBreak(stack));
        continue;
      }
      if (VxmlPhoneme.isMatch(stack)) {
        addContent(new VxmlPhoneme(stack));
        continue;
      }
      if (VxmlSayAs.isMatch(stack)) {
        addContent(new VxmlSayAs(stack));
        continue;
      }
      if (VxmlParagraph.isMatch(stack)) {
        addContent(new VxmlParagraph(stack));
        continue;
      }
      if (VxmlSentence.isMatch(stack)) {
        addContent(new VxmlSentence(stack));
        continue;
      }
      if (VxmlS.isMatch(stack)) {
        addContent(new VxmlS(stack));
        continue;
      }
      if (VxmlLANG.isMatch(stack)) {
        addContent(new VxmlLANG(stack));
        continue;
      }
      if (VxmlPRON.isMatch(stack)) {
        addContent(new VxmlPRON(stack));
        continue;
      }
      if (VxmlRATE.isMatch(stack)) {
        addContent(new VxmlRATE(stack));
        continue;
      }
      if (VxmlEmphasis.isMatch(stack)) {
        addContent(new VxmlEmphasis(stack));
        continue;
      }
      if (VxmlP.isMatch(stack)) {
        addContent(new VxmlP(stack));
        continue;
      }
      if (VxmlVOLUME.isMatch(stack)) {
        addContent(new VxmlVOLUME(stack));
        continue;
      }
      if (VxmlValue.isMatch(stack)) {
        addContent(new VxmlValue(stack));
        continue;
      }
      if (VxmlMark.isMatch(stack)) {
        addContent(new VxmlMark(stack));
        continue;
      }
      if (VxmlBOOKMARK.isMatch(stack)) {
        addContent(new VxmlBOOKMARK(stack));
        continue;
      }
      if (VxmlPARTOFSP.isMatch(stack)) {
        addContent(new VxmlPARTOFSP(stack));
        continue;
      }
      if (VxmlSILENCE.isMatch(stack)) {
        addContent(new VxmlSILENCE(stack));
        continue;
      }
      if (VxmlSPEECH.isMatch(stack)) {
        addContent(new VxmlSPEECH(stack));
        continue;
      }
      if (VxmlEnumerate.isMatch(stack)) {
        addContent(new VxmlEnumerate(stack));
        continue;
      }
      if (VxmlSPELL.isMatch(stack)) {
        addContent(new VxmlSPELL(stack));
        continue;
      }
      // A nested EMPH is recognised through this class's own isMatch, so EMPH may contain EMPH to
      // any depth.
      if (isMatch(stack)) {
        addContent(new VxmlEMPH(stack));
        continue;
      }
      if (VxmlRESET.isMatch(stack)) {
        addContent(new VxmlRESET(stack));
        continue;
      }
      break;
    }
  }

  /**
   * Produces a new instance through the copy constructor, so each child is itself cloned.
   */
  public Object clone() {
    return new VxmlEMPH(this);
  }

  /**
   * Accepts either a Document or an element inside one, and uses the owner document as the element
   * factory in the second case.
   */
  public void makeElement(org.w3c.dom.Node parent) {
    org.w3c.dom.Document doc;
    if (parent instanceof org.w3c.dom.Document) {
      doc = (org.w3c.dom.Document) parent;
    } else {
      doc = parent.getOwnerDocument();
    }

    org.w3c.dom.Element element = doc.createElementNS("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "EMPH");
    // Applies this node's namespace context to the new element before the children are added
    // beneath it.
    rNSContext_.setupNamespace(element);
    int size = content_.size();
    for (int i = 0; i < size; i++) {
      IVxmlEMPHMixed value = (IVxmlEMPHMixed) content_.get(i);
      value.makeElement(element);
    }

    // The element is attached to the parent only after all children have been built into it.
    parent.appendChild(element);
  }

  public void setup(java.io.File file)
      throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
    setup(file.toURL());
  }

  public void setup(String uri) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
    setup(UJAXP.getDocument(uri, UJAXP.FLAG_NAMESPACE_AWARE));
  }

  public void setup(java.net.URL url) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
    setup(UJAXP.getDocument(url, UJAXP.FLAG_NAMESPACE_AWARE));
  }

  public void setup(java.io.InputStream in) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
    setup(UJAXP.getDocument(in, UJAXP.FLAG_NAMESPACE_AWARE));
  }

  public void setup(org.xml.sax.InputSource is) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
    setup(UJAXP.getDocument(is, UJAXP.FLAG_NAMESPACE_AWARE));
  }

  public void setup(java.io.Reader reader) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
    setup(UJAXP.getDocument(reader, UJAXP.FLAG_NAMESPACE_AWARE));
  }

  /**
   * Builds a fresh document whose root is the element produced by makeElement.
   */
  public org.w3c.dom.Document makeDocument() throws javax.xml.parsers.ParserConfigurationException {
    org.w3c.dom.Document doc = UJAXP.makeDocument();
    makeElement(doc);
    return doc;
  }

  /**
   * Wraps the string in an RString and replaces all current content with that single text child.
   */
  public void setContent(String value) {
    setContent(new RString(value));
  }

  public void addContent(String value) {
    addContent(new RString(value));
  }

  public void setContentByString(String content) {
    setContent(new RString(content));
  }

  public void addContentByString(String content) {
    addContent(new RString(content));
  }

  public void setContent(org.w3c.dom.Node value) {
    setContent(new RString(value));
  }

  public void addContent(org.w3c.dom.Node value) {
    addContent(new RString(value));
  }

  /**
   * Returns the live context object; changes made through it affect this node's later output.
   */
  public RNSContext rGetRNSContext() {
    return rNSContext_;
  }

  /**
   * Stores the given context object directly, so the prefix and mappings written by
   * makeTextElement come from it afterward.
   */
  public void rSetRNSContext(RNSContext rNSContext) {
    rNSContext_ = rNSContext;
  }

  /**
   * Returns a new array that holds the current children in order; changing the array's slots does
   * not change content_.
   */
  public IVxmlEMPHMixed[] getContent() {
    IVxmlEMPHMixed[] array = new IVxmlEMPHMixed[content_.size()];
    return (IVxmlEMPHMixed[]) content_.toArray(array);
  }

  public void setContent(IVxmlEMPHMixed[] content) {
    this.content_.clear();
    for (int i = 0; i < content.length; i++) {
      addContent(content[i]);
    }
    for (int i = 0; i < content.length; i++) {
      content[i].rSetParentRNode(this);
    }
  }

  /**
   * Clears before adding; a null argument leaves a single null entry in the list and is only
   * skipped for the parent link.
   */
  public void setContent(IVxmlEMPHMixed content) {
    this.content_.clear();
    addContent(content);
    if (content != null) {
      content.rSetParentRNode(this);
    }
  }

  /**
   * Appends at the end and sets this node as the child's parent; a null is stored without a parent
   * link.
   */
  public void addContent(IVxmlEMPHMixed content) {
    this.content_.add(content);
    if (content != null) {
      content.rSetParentRNode(this);
    }
  }

  public void addContent(IVxmlEMPHMixed[] content) {
    for (int i = 0; i < content.length; i++) {
      addContent(content[i]);
    }
    for (int i = 0; i < content.length; i++) {
      content[i].rSetParentRNode(this);
    }
  }

  public int sizeContent() {
    return this.content_.size();
  }

  public IVxmlEMPHMixed getContent(int index) {
    return (IVxmlEMPHMixed) this.content_.get(index);
  }

  /**
   * Replaces the child at index, which must be within 0 to sizeContent()-1 or the list throws; the
   * replaced child's parent link is left unchanged.
   */
  public void setContent(int index, IVxmlEMPHMixed content) {
    this.content_.set(index, content);
    if (content != null) {
      content.rSetParentRNode(this);
    }
  }

  /**
   * Inserts before position index, so an index equal to sizeContent() appends.
   */
  public void addContent(int index, IVxmlEMPHMixed content) {
    this.content_.add(index, content);
    if (content != null) {
      content.rSetParentRNode(this);
    }
  }

  /**
   * Removes by position; the removed child still refers to this node as its parent.
   */
  public void removeContent(int index) {
    content_.remove(index);
  }

  /**
   * Removes the first entry that equals the argument, as the List contract defines.
   */
  public void removeContent(IVxmlEMPHMixed content) {
    this.content_.remove(content);
  }

  public void clearContent() {
    this.content_.clear();
  }

  public org.w3c.dom.Element rGetElement() {
    return xmlElement;
  }

  /**
   * Switches the context's document flag on only while the text is written; finally switches it
   * off even if a child throws, so later makeTextElement calls run without the flag.
   */
  public String makeTextDocument() {
    StringBuffer buffer = new StringBuffer();
    rNSContext_.setDocument(true);
    try { makeTextElement(buffer); } finally { rNSContext_.setDocument(false); }
    return new String(buffer);
  }

  /**
   * Writes the start tag, then lets every child add attributes to it before the tag is closed,
   * then writes the children's element text and the end tag. Attribute calls must all come before
   * the closing bracket, which is why content_ is walked twice.
   */
  public void makeTextElement(StringBuffer buffer) {
    // The prefix is looked up once and used for both the start and end tag, so the two names
    // always agree.
    String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");

    buffer.append("<");

    URelaxer.makeQName(prefix, "EMPH", buffer);
    rNSContext_.makeNSMappings(buffer);

    int size = content_.size();
    for (int i = 0; i < size; i++) {
      IVxmlEMPHMixed value = (IVxmlEMPHMixed) content_.get(i);

      value.makeTextAttribute(buffer);
    }

    buffer.append(">");

    size = content_.size();
    for (int i = 0; i < size; i++) {
      IVxmlEMPHMixed value = (IVxmlEMPHMixed) content_.get(i);

      value.makeTextElement(buffer);
    }

    buffer.append("</");

    URelaxer.makeQName(prefix, "EMPH", buffer);

    buffer.append(">");
  }

  /**
   * Same two-pass sequence as the StringBuffer form, but writing to a Writer and passing on its
   * IOException.
   */
  public void makeTextElement(java.io.Writer buffer) throws java.io.IOException {
    String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");

    buffer.write("<");

    URelaxer.makeQName(prefix, "EMPH", buffer);
    rNSContext_.makeNSMappings(buffer);

    int size = content_.size();
    for (int i = 0; i < size; i++) {
      IVxmlEMPHMixed value = (IVxmlEMPHMixed) content_.get(i);

      value.makeTextAttribute(buffer);
    }

    buffer.write(">");

    size = content_.size();
    for (int i = 0; i < size; i++) {
      IVxmlEMPHMixed value = (IVxmlEMPHMixed) content_.get(i);

      value.makeTextElement(buffer);
    }

    buffer.write("</");

    URelaxer.makeQName(prefix, "EMPH", buffer);

    buffer.write(">");
  }

  /**
   * Same two-pass sequence again for a PrintWriter, which reports write errors through its own
   * error state.
   */
  public void makeTextElement(java.io.PrintWriter buffer) {
    String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");

    buffer.print("<");

    URelaxer.makeQName(prefix, "EMPH", buffer);
    rNSContext_.makeNSMappings(buffer);

    int size = content_.size();
    for (int i = 0; i < size; i++) {
      IVxmlEMPHMixed value = (IVxmlEMPHMixed) content_.get(i);

      value.makeTextAttribute(buffer);
    }

    buffer.print(">");

    size = content_.size();
    for (int i = 0; i < size; i++) {
      IVxmlEMPHMixed value = (IVxmlEMPHMixed) content_.get(i);

      value.makeTextElement(buffer);
    }

    buffer.print("</");

    URelaxer.makeQName(prefix, "EMPH", buffer);

    buffer.print(">");
  }

  /**
   * Does nothing because an EMPH child contributes no attributes to its parent's start tag; the
   * parent's attribute pass passes over it.
   */
  public void makeTextAttribute(StringBuffer buffer) {
  }

  public void makeTextAttribute(java.io.Writer buffer) throws java.io.IOException {
  }

  public void makeTextAttribute(java.io.PrintWriter buffer) {
  }

  /**
   * Serialises the node as a full text document, and falls back to the default Object form if any
   * exception occurs.
   */
  public String toString() {
    try {
      return makeTextDocument();
    } catch (Exception ex) {
      return super.toString();
    }
  }

  /**
   * Lets the visitor decide through its return value whether the visit continues below this node.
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
   * Returns the children as IRNode values in document order, in a new array on every call.
   */
  public IRNode[] rGetRNodes() {
    java.util.List classNodes = new java.util.ArrayList();
    classNodes.addAll(content_);
    IRNode[] nodes = new IRNode[classNodes.size()];
    return (IRNode[]) classNodes.toArray(nodes);
  }

  /**
   * Checks the name and namespace first, then checks the children on a private RStack, so the
   * caller's stack is never changed. Text may come first, and each later pass consumes one child
   * element through a hungry matcher. The result is true only if every child was consumed; for
   * example, one unknown child element leaves the stack non-empty and gives false.
   */
  public static boolean isMatch(org.w3c.dom.Element element) {
    if (!URelaxer2.isTargetElement(element, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "EMPH"))
      return false;

    RStack target = new RStack(element);
    boolean matched = false;

    if (RString.isMatch(target)) {
      matched = true;
    }
    while (true) {
      if (VxmlAudio.isMatchHungry(target)) {
        matched = true;
        continue;
      }
      if (VxmlProsody.isMatchHungry(target)) {
        matched = true;
        continue;
      }
      if (VxmlVoice.isMatchHungry(target)) {
        matched = true;
        continue;
      }
      if (VxmlEmotion.isMatchHungry(target)) {
        matched = true;
        continue;
      }
      if (VxmlREGWORD.isMatchHungry(target)) {
        matched = true;
        continue;
      }
      if (VxmlJVOICE.isMatchHungry(target)) {
        matched = true;
        continue;
      }
      if (VxmlCONTEXT.isMatchHungry(target)) {
        matched = true;
        continue;
      }
      if (VxmlPITCH.isMatchHungry(target)) {
        matched = true;
        continue;
      }
      if (VxmlBreak.isMatchHungry(target)) {
        matched = true;
        continue;
      }
      if (VxmlPhoneme.isMatchHungry(target)) {
        matched = true;
        continue;
      }
      if (VxmlSayAs.isMatchHungry(target)) {
        matched = true;
        continue;
      }
      if (VxmlParagraph.isMatchHungry(target)) {
        matched = true;
        continue;
      }
      if (VxmlSentence.isMatchHungry(target)) {
        matched = true;
        continue;
      }
      if (VxmlS.isMatchHungry(target)) {
        matched = true;
        continue;
      }
      if (VxmlLANG.isMatchHungry(target)) {
        matched = true;
        continue;
      }
      if (VxmlPRON.isMatchHungry(target)) {
        matched = true;
        continue;
      }
      if (VxmlRATE.isMatchHungry(target)) {
        matched = true;
        continue;
      }
      if (VxmlEmphasis.isMatchHungry(target)) {
        matched = true;
        continue;
      }
      if (VxmlP.isMatchHungry(target)) {
        matched = true;
        continue;
      }
      if (VxmlVOLUME.isMatchHungry(target)) {
        matched = true;
        continue;
      }
      if (VxmlValue.isMatchHungry(target)) {
        matched = true;
        continue;
      }
      if (VxmlMark.isMatchHungry(target)) {
        matched = true;
        continue;
      }
      if (VxmlBOOKMARK.isMatchHungry(target)) {
        matched = true;
        continue;
      }
      if (VxmlPARTOFSP.isMatchHungry(target)) {
        matched = true;
        continue;
      }
      if (VxmlSILENCE.isMatchHungry(target)) {
        matched = true;
        continue;
      }
      if (VxmlSPEECH.isMatchHungry(target)) {
        matched = true;
        continue;
      }
      if (VxmlEnumerate.isMatchHungry(target)) {
        matched = true;
        continue;
      }
      if (VxmlSPELL.isMatchHungry(target)) {
        matched = true;
        continue;
      }
      // Recurses into this class's hungry matcher, so a nested EMPH is checked in full before it
      // is consumed.
      if (isMatchHungry(target)) {
        matched = true;
        continue;
      }
      if (VxmlRESET.isMatchHungry(target)) {
        matched = true;
        continue;
      }
      break;
    }

    if (!target.isEmptyElement())
      return false;

    return true;
  }

  /**
   * Looks at the next element without removing it; returns false when the stack has no element
   * left.
   */
  public static boolean isMatch(RStack stack) {
    org.w3c.dom.Element element = stack.peekElement();
    if (element == null)
      return false;
    return isMatch(element);
  }

  /**
   * Removes the element from the stack only when it matches; on a mismatch the stack is left as it
   * was, so the caller can try another type.
   */
  public static boolean isMatchHungry(RStack stack) {
    org.w3c.dom.Element element = stack.peekElement();
    if (element == null)
      return false;

    if (isMatch(element)) {
      stack.popElement();
      return true;
    }
    return false;
  }

}
