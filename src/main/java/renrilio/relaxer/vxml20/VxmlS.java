/*
 * Holds one "s" element of the VXML namespace: an optional lang attribute plus an ordered list of
 * mixed content, with text runs kept as RString and each markup child as its own node object. A
 * DOM element is read by init, which walks the element's children through an RStack and offers
 * them to a fixed list of candidate types until none accepts. The object is written back either as
 * a DOM element (makeElement) or as markup text through three parallel makeTextElement variants,
 * which all follow the same two-pass order over the content. Each child added through the
 * addContent and setContent methods gets this object as its parent node. The static isMatch
 * methods let a container test whether an element fits this type before constructing it.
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
 * Element "s": mixed content of text and speech markup elements,
 * held in document order.
 */
public class VxmlS
   implements 
  Serializable
, Cloneable
, IRNSContainer
, IVxmlPARTOFSPMixed
, IVxmlPARTOFSPMixedChoice
, IVxmlVOLUMEMixed
, IVxmlVOLUMEMixedChoice
, IVxmlEnumerateMixed
, IVxmlEnumerateMixedChoice
, IVxmlSPELLMixed
, IVxmlSPELLMixedChoice
, IVxmlSPEECHMixed
, IVxmlSPEECHMixedChoice
, IVxmlEMPHMixed
, IVxmlEMPHMixedChoice
, IVxmlRATEMixed
, IVxmlRATEMixedChoice
, IVxmlPMixed
, IVxmlPMixedChoice
, IVxmlPRONMixed
, IVxmlPRONMixedChoice
, IRVisitable
, IRNode
, IVxmlLANGMixed
, IVxmlLANGMixedChoice
, IVxmlParagraphMixed
, IVxmlParagraphMixedChoice
, IVxmlPITCHMixed
, IVxmlPITCHMixedChoice
, IVxmlCONTEXTMixed
, IVxmlCONTEXTMixedChoice
, IVxmlJVOICEMixed
, IVxmlJVOICEMixedChoice
, IVxmlEmotionMixed
, IVxmlEmotionMixedChoice
, IVxmlVoiceMixed
, IVxmlVoiceMixedChoice
, IVxmlAudioMixed
, IVxmlAudioMixedChoice
, IVxmlProsodyMixed
, IVxmlProsodyMixedChoice
, IVxmlChoiceMixed
, IVxmlChoiceMixedChoice
, IVxmlPromptMixed
, IVxmlPromptMixedChoice
, IVxmlMediaMixedMixed
, IVxmlMediaMixedMixedChoice
{
  /**
   * Namespace context created with this object as owner and the VXML namespace URI. makeElement
   * uses it to set up namespaces, and text output uses it to find the prefix and write the
   * mappings. It is not copied by setup(VxmlS), so a copy starts with a fresh context.
   */
  private RNSContext rNSContext_ = new RNSContext(this, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
  /**
   * Value of the lang attribute; null means the attribute is left out of both DOM and text output.
   */
  private String lang_;
  /**
   * Content items in document order, typed as IVxmlSMixed when read; output walks this list front
   * to back.
   */
  private List content_ = new ArrayList();
  // element this object was built from
  private Element xmlElement;
  /**
   * Set by whichever container adds this object; constructors never set it.
   */
  private IRNode parentRNode_;

  public VxmlS(){
  }

  /**
   * Deep copy: lang is shared, and each content item is cloned and re-parented to the new object.
   */
  public VxmlS(VxmlS source){
    setup(source);
  }

  /**
   * Takes the next element off the caller's stack, so the caller's stack moves past this element.
   */
  public VxmlS(RStack stack){
    setup(stack);
  }

  public VxmlS(Document doc){
    setup(doc.getDocumentElement());
  }

  public VxmlS(Element element){
    setup(element);
  }

  public VxmlS(File file)
  throws IOException, SAXException, ParserConfigurationException {
    setup(file);
  }

  public VxmlS(String uri)
  throws IOException, SAXException, ParserConfigurationException {
    setup(uri);
  }

  public VxmlS(URL url)
  throws IOException, SAXException, ParserConfigurationException {
    setup(url);
  }

  public VxmlS(InputStream in)
  throws IOException, SAXException, ParserConfigurationException {
    setup(in);
  }

  public VxmlS(InputSource is)
  throws IOException, SAXException, ParserConfigurationException {
    setup(is);
  }

  public VxmlS(Reader reader)
  throws IOException, SAXException, ParserConfigurationException {
    setup(reader);
  }


  /**
   * Copies the attributes and clones of the content of the source
   */
  public void setup(VxmlS source){
  // Sharing the String is enough because Java strings are immutable.
  lang_ = source.lang_;

    // Clearing first makes a repeated setup replace the content instead of appending to it.
    content_.clear();
    int size = source.content_.size();
    for (int i = 0; i < size; i++) {
      // Each item is cloned, so later edits to the source's children do not reach this copy;
      // addContent also points the clone's parent at this object.
      addContent((IVxmlSMixed) source.getContent(i).clone());
    }
  }

  /**
   * Provides easy setup from a DOM Document.
   * Only getDocumentElement is used.
   *
   * @param doc DOM Document
   */
  @Override
  public void setup(Document doc){
    // The root element is passed on without checking that it is an "s" element.
    setup(doc.getDocumentElement());
  }

  /**
   * Provides easy setup from a DOM Element
   *
   * @param element DOM Element
   */
  @Override
  public void setup(Element element){
    init(element);
  }

  @Override
  public void setup(RStack stack){
    // popElement consumes the element, unlike the peek used by isMatch.
    init(stack.popElement());
  }

  private void init(Element element){
    // Kept so that rGetElement can return the element this object was last read from.
    xmlElement = element;

    // A stack over this element, which the candidate constructors below consume child by child.
    RStack stack = new RStack(element);

    // Records the namespace declarations found on the element into this object's context.
    rNSContext_.declareNamespace(element);

  lang_ = URelaxer.getAttributePropertyAsString(element, "lang");


    // Each pass tries the candidates in the fixed order below, and the first match builds an item
    // that consumes its part of the stack; the pass then restarts from the top. The loop ends when
    // no candidate matches, so any child that fits none of them is left unread without an error.
    // For example, children "Hi", a break element and "there" become RString, VxmlBreak and
    // RString in that order.
    content_.clear();for (;;) {
      if (RString.isMatch(stack)) {
        addContent(new RString(stack));
        continue;
      }
      if (VxmlProsody.isMatch(stack)) {
        addContent(new VxmlProsody(stack));
        continue;
      }
      if (VxmlAudio.isMatch(stack)) {
        addContent(new VxmlAudio(stack));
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
      if (VxmlCONTEXT.isMatch(stack)) {
        addContent(new VxmlCONTEXT(stack));
        continue;
      }
      if (VxmlJVOICE.isMatch(stack)) {
        addContent(new VxmlJVOICE(stack));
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
      if (VxmlPITCH.isMatch(stack)) {
        addContent(new VxmlPITCH(stack));
        continue;
      }
      if (VxmlPRON.isMatch(stack)) {
        addContent(new VxmlPRON(stack));
        continue;
      }
      if (VxmlEmphasis.isMatch(stack)) {
        addContent(new VxmlEmphasis(stack));
        continue;
      }
      if (VxmlLANG.isMatch(stack)) {
        addContent(new VxmlLANG(stack));
        continue;
      }
      if (VxmlRATE.isMatch(stack)) {
        addContent(new VxmlRATE(stack));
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
      if (VxmlVOLUME.isMatch(stack)) {
        addContent(new VxmlVOLUME(stack));
        continue;
      }
      if (VxmlSPELL.isMatch(stack)) {
        addContent(new VxmlSPELL(stack));
        continue;
      }
      if (VxmlEnumerate.isMatch(stack)) {
        addContent(new VxmlEnumerate(stack));
        continue;
      }
      if (VxmlEMPH.isMatch(stack)) {
        addContent(new VxmlEMPH(stack));
        continue;
      }
      if (VxmlRESET.isMatch(stack)) {
        addContent(new VxmlRESET(stack));
        continue;
      }
      if (VxmlSPEECH.isMatch(stack)) {
        addContent(new VxmlSPEECH(stack));
        continue;
      }
      break;
    } // for (stack)
  }


  /**
   * Clones the class
   *
   * @return Cloned class
   */
  @Override
  public Object clone(){
    // The copy gets deep-copied content but no parent, no source element and a new namespace
    // context.
    return new VxmlS(this);
  }

  @Override
  public void makeElement(Node parent){
    // A Document parent becomes the owner directly; for any other node the owner document is used.
    Document doc = null;
    if (parent instanceof Document) {
      doc = (Document) parent;
    } else {
      doc = parent.getOwnerDocument();
    }
    // Created in the VXML namespace with the bare local name "s"; any prefix comes from
    // setupNamespace.
    Element element = doc.createElementNS("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "s");
    rNSContext_.setupNamespace(element);

    if (lang_ != null) {
      URelaxer.setAttributePropertyByString(element, "lang", lang_);
    }

    // Children are appended in list order, so the DOM order matches the content order.
    int size = content_.size();
    for (int i = 0; i < size; i++) {
      IVxmlSMixed value = (IVxmlSMixed) content_.get(i);
      value.makeElement(element);
    }

    // Attached only after it is complete, so the parent never holds a partly built element.
    parent.appendChild(element);
  }

  /**
   * Provides convenient setup from the file specified
   *
   * @param file file specified
   */
  @Override
  public void setup(File file)
  throws IOException, SAXException, ParserConfigurationException {
    // The file is turned into a URL and parsed the same way as setup(URL).
    setup(file.toURL());
  }

  /**
   * Provides convenient setup from the URI specified
   *
   * @param uri SystemID of the instance
   * @exception IOException if the URI cannot be read
   * @exception SAXException if errors occur while the URI is parsed
   * @exception ParserConfigurationException if the parser cannot be configured
   */
  @Override
  public void setup(String uri)
  throws IOException, SAXException, ParserConfigurationException {
    // Every parsing overload asks for a namespace-aware parse and then goes through
    // setup(Document).
    setup(UJAXP.getDocument(uri, UJAXP.FLAG_NAMESPACE_AWARE));
  }

  /**
   * Provides convenient setup from the URL specified
   *
   * @param url URL to read from
   */
  @Override
  public void setup(URL url)
  throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(url, UJAXP.FLAG_NAMESPACE_AWARE));
  }

  /**
   * Provides convenient setup from the InputStream specified
   *
   * @param in InputStream to read from
   */
  @Override
  public void setup(InputStream in)
  throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(in, UJAXP.FLAG_NAMESPACE_AWARE));
  }

  /**
   * Provides a convenient way to set up from an InputSource
   *
   * @param is InputSource to read from
   */
  @Override
  public void setup(InputSource is)
  throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(is, UJAXP.FLAG_NAMESPACE_AWARE));
  }

  /**
   * Reads from the reader specified
   * @param reader
   */
  @Override
  public void setup(Reader reader)
  throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(reader, UJAXP.FLAG_NAMESPACE_AWARE));
  }

  /**
   * Generates a Document class with a document element initialized
   * by this class
   */
  @Override
  public Document makeDocument()
  throws ParserConfigurationException {
    // The new document has this element as its root.
    Document doc = UJAXP.makeDocument();
    makeElement(doc);
    return doc;
  }


  /**
   * Replaces all content with a single text item.
   */
  public void setContent(String value){
    setContent(new RString(value));
  }

  /**
   * Appends a text item after the current content.
   */
  public void addContent(String value){
    addContent(new RString(value));
  }

  public void setContentByString(String value){
    setContent(new RString(value));
  }

  public void addContentByString(String value){
    addContent(new RString(value));
  }

  /**
   * Replaces all content with one RString built from the given node.
   */
  public void setContent(Node value){
    setContent(new RString(value));
  }

  public void addContent(Node value){
    addContent(new RString(value));
  }

  @Override
  public RNSContext rGetRNSContext(){
    return rNSContext_;
  }
  @Override
  public void rSetRNSContext(RNSContext rNSContext){
    // Later text output uses the prefix and mappings of the new context.
    rNSContext_ = rNSContext;
  }

  public String getLang(){
    return lang_;
  }

  public void setLang(String lang){
    lang_ = lang;
  }

  /**
   * Returns a new array in list order; changing the array does not change the list, but the items
   * are shared.
   */
  public IVxmlSMixed[] getContent(){
    IVxmlSMixed[] array = new IVxmlSMixed[content_.size()];
    return (IVxmlSMixed[]) content_.toArray(array);
  }

  /**
   * The list is cleared before anything is read from the array, so a null array empties it and
   * then throws NullPointerException.
   */
  public void setContent(IVxmlSMixed[] content){
    content_.clear();
    for (int i = 0; i < content.length; i++) {
      addContent(content[i]);
    }
    for (int i = 0; i < content.length; i++) {
      content[i].rSetParentRNode(this);
    }
  }

  /**
   * A null argument leaves the list holding one null item.
   */
  public void setContent(IVxmlSMixed content){
    content_.clear();
    addContent(content);
    if (content != null) content.rSetParentRNode(this);
  }

  /**
   * Appends the item, even a null one; only a non-null item gets its parent set.
   */
  public void addContent(IVxmlSMixed content){
    content_.add(content);
    if (content != null) content.rSetParentRNode(this);
  }

  public void addContent(IVxmlSMixed[] content){
    for (int i = 0; i < content.length; i++) {
      addContent(content[i]);
    }
    for (int i = 0; i < content.length; i++) {
      content[i].rSetParentRNode(this);
    }
  }

  public int sizeContent(){
    return content_.size();
  }

  /**
   * An index outside 0 to size-1 throws IndexOutOfBoundsException from the list.
   */
  public IVxmlSMixed getContent(int index){
    return (IVxmlSMixed) content_.get(index);
  }

  public void setContent(int index, IVxmlSMixed content){
    content_.set(index, content);
    if (content != null) content.rSetParentRNode(this);
  }

  /**
   * Inserts at the index and shifts later items one place right; an index equal to size appends.
   */
  public void addContent(int index, IVxmlSMixed content){
    content_.add(index, content);
    if (content != null) content.rSetParentRNode(this);
  }

  public void removeContent(int index){
    content_.remove(index);
  }

  public void removeContent(IVxmlSMixed content){
    // Removes the first item equal to the argument, if there is one.
    content_.remove(content);
  }

  public void clearContent(){
    content_.clear();
  }

  @Override
  public Element rGetElement(){
    return xmlElement;
  }

  @Override
  public String makeTextDocument(){
    StringBuffer buffer = new StringBuffer();
    // The document flag is reset in the finally block, so it stays set only while this call runs,
    // even if output throws.
    rNSContext_.setDocument(true);
    try { makeTextElement(buffer); } finally { rNSContext_.setDocument(false); }
    return new String(buffer);
  }

  @Override
  public void makeTextElement(StringBuffer buffer){
    // The same prefix is used for the start tag and the end tag, so the two always match.
    String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");

    buffer.append("<");
    URelaxer.makeQName(prefix, "s", buffer);
    // Namespace mappings are written inside the start tag, before any attributes.
    rNSContext_.makeNSMappings(buffer);

    if (lang_ != null) {
      buffer.append(" ");
      buffer.append("lang");
      buffer.append("=\"");
      // The lang value is escaped for a double-quoted attribute.
      buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getLang())));
      buffer.append("\"");
    }

    // Each child may add attributes to this start tag; this pass must come before the closing '>'
    // is written.
    int size = content_.size();
    for (int i = 0; i < size; i++) {
      IVxmlSMixed value = (IVxmlSMixed) content_.get(i);
      value.makeTextAttribute(buffer);
    }

    buffer.append(">");

    // The second pass writes each child's own markup inside the element.
    size = content_.size();
    for (int i = 0; i < size; i++) {
      IVxmlSMixed value = (IVxmlSMixed) content_.get(i);
      value.makeTextElement(buffer);
    }

    buffer.append("</");
    URelaxer.makeQName(prefix, "s", buffer);
    buffer.append(">");
  }

  @Override
  public void makeTextElement(Writer buffer)
  throws IOException {
    // Same steps as the StringBuffer variant; write errors go to the caller as IOException.
    String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");

    buffer.write("<");
    URelaxer.makeQName(prefix, "s", buffer);
    rNSContext_.makeNSMappings(buffer);

    if (lang_ != null) {
      buffer.write(" ");
      buffer.write("lang");
      buffer.write("=\"");
      buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getLang())));
      buffer.write("\"");
    }

    int size = content_.size();
    for (int i = 0; i < size; i++) {
      IVxmlSMixed value = (IVxmlSMixed) content_.get(i);
      value.makeTextAttribute(buffer);
    }

    buffer.write(">");

    size = content_.size();
    for (int i = 0; i < size; i++) {
      IVxmlSMixed value = (IVxmlSMixed) content_.get(i);
      value.makeTextElement(buffer);
    }

    buffer.write("</");
    URelaxer.makeQName(prefix, "s", buffer);
    buffer.write(">");
  }

  @Override
  public void makeTextElement(PrintWriter buffer){
    // Same steps again; PrintWriter calls do not throw IOException.
    String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");

    buffer.print("<");
    URelaxer.makeQName(prefix, "s", buffer);
    rNSContext_.makeNSMappings(buffer);

    if (lang_ != null) {
      buffer.print(" ");
      buffer.print("lang");
      buffer.print("=\"");
      buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getLang())));
      buffer.print("\"");
    }

    int size = content_.size();
    for (int i = 0; i < size; i++) {
      IVxmlSMixed value = (IVxmlSMixed) content_.get(i);
      value.makeTextAttribute(buffer);
    }

    buffer.print(">");

    size = content_.size();
    for (int i = 0; i < size; i++) {
      IVxmlSMixed value = (IVxmlSMixed) content_.get(i);
      value.makeTextElement(buffer);
    }

    buffer.print("</");
    URelaxer.makeQName(prefix, "s", buffer);
    buffer.print(">");
  }

  /**
   * Empty because an "s" element adds no attributes to its parent's start tag.
   */
  @Override
  public void makeTextAttribute(StringBuffer buffer){
  }

  @Override
  public void makeTextAttribute(Writer buffer)
  throws IOException {
  }

  @Override
  public void makeTextAttribute(PrintWriter buffer){
  }

  public String getLangAsString(){
    return URelaxer.getString(getLang());
  }

  public void setLangByString(String string){
    setLang(string);
  }

  @Override
  public String toString(){
    try {
      // Builds the full text form through makeTextDocument and falls back to the default Object
      // form on any exception.
      return makeTextDocument();
    } catch (Exception e) {
      return super.toString();
    }
  }


  @Override
  public boolean enter(IRVisitor visitor){
    return visitor.enter(this);
  }

  @Override
  public void leave(IRVisitor visitor){
    visitor.leave(this);
  }


  @Override
  public IRNode rGetParentRNode(){
    return parentRNode_;
  }


  @Override
  public void rSetParentRNode(IRNode parentRNode){
    parentRNode_ = parentRNode;
  }


  @Override
  public IRNode[] rGetRNodes(){
  // Child nodes for traversal are exactly the content items, copied into a new array.
  List classNodes = new ArrayList();
    classNodes.addAll(content_);

    IRNode[] nodes = new IRNode[classNodes.size()];
    return (IRNode[]) classNodes.toArray(nodes);
  }

  /**
   * Implements isMatch function.
   * This does not check sequential order of elements.
   */
  public static boolean isMatch(Element element){
    // Returns false at once unless the element has the VXML namespace and local name "s".
    if (!URelaxer2.isTargetElement(element, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "s")) {
      return false;
    }

    RStack target = new RStack(element);

    // Records whether any child matched, but the result below does not depend on it.
    boolean $match$ = false;

    if (RString.isMatch(target)) {
      $match$ = true;
    }

    // Each hungry matcher consumes an element only when it fits, so the loop keeps going while
    // candidates succeed. Child order is not checked, as the method comment says.
    for (;;) {
      if (VxmlProsody.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      if (VxmlAudio.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      if (VxmlVoice.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      if (VxmlEmotion.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      if (VxmlREGWORD.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      if (VxmlCONTEXT.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      if (VxmlJVOICE.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      if (VxmlBreak.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      if (VxmlPhoneme.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      if (VxmlSayAs.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      if (VxmlPITCH.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      if (VxmlPRON.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      if (VxmlEmphasis.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      if (VxmlLANG.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      if (VxmlRATE.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      if (VxmlValue.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      if (VxmlMark.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      if (VxmlBOOKMARK.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      if (VxmlPARTOFSP.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      if (VxmlSILENCE.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      if (VxmlVOLUME.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      if (VxmlSPELL.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      if (VxmlEnumerate.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      if (VxmlEMPH.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      if (VxmlRESET.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      if (VxmlSPEECH.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      break;
    }

    // Any child left unconsumed, such as an element of a type not listed above, makes the element
    // fail to match.
    if (!target.isEmptyElement()) {
      return false;
    }

    return true;
  }


  public static boolean isMatch(RStack stack){
    // Peeks without consuming, so a failed test leaves the stack for the next candidate.
    Element element = stack.peekElement();
    if (element == null) {
      return false;
    }
    return isMatch(element);
  }


  public static boolean isMatchHungry(RStack stack){
    Element element = stack.peekElement();
    if (element == null) {
      return false;
    }
    if (isMatch(element)) {
      // Consumes the element only after a full match, which lets a container try the next
      // candidate after a miss.
      stack.popElement(); // eat!
      return true;
    } else {
      return false;
    }
  }
}
