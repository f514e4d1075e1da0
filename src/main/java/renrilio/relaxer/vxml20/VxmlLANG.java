/*
 * Converts a <LANG> element in the srNamespace namespace into a Java object that carries one
 * ISO639 attribute and an ordered list of mixed children, and converts it back. Every input form
 * ends in init, which reads the attribute and then builds one typed child per recognized node.
 * Child types are tried in a fixed order and the first acceptor wins. isMatch runs the same
 * acceptance walk without building objects, and isMatchHungry also pops the element from the
 * caller's RStack on success. makeElement and makeTextElement write the attribute and the children
 * back out in stored order, to DOM or to escaped text.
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

// Binds the VXML element <LANG>.
public class VxmlLANG
    implements IRNSContainer, IRVisitable, IRNode,
      IVxmlEMPHMixed, IVxmlEMPHMixedChoice, IVxmlSPEECHMixed, IVxmlSPEECHMixedChoice,
      IVxmlSPELLMixed, IVxmlSPELLMixedChoice, IVxmlEnumerateMixed, IVxmlEnumerateMixedChoice,
      IVxmlVOLUMEMixed, IVxmlVOLUMEMixedChoice, IVxmlPARTOFSPMixed, IVxmlPARTOFSPMixedChoice,
      IVxmlSentenceMixed, IVxmlSentenceMixedChoice, IVxmlRATEMixed, IVxmlRATEMixedChoice,
      IVxmlPMixed, IVxmlPMixedChoice, IVxmlPRONMixed, IVxmlPRONMixedChoice, IVxmlSMixed,
      IVxmlSMixedChoice, IVxmlLANGMixed, IVxmlLANGMixedChoice, IVxmlEmphasisMixed,
      IVxmlEmphasisMixedChoice, IVxmlParagraphMixed, IVxmlParagraphMixedChoice, IVxmlPITCHMixed,
      IVxmlPITCHMixedChoice, IVxmlCONTEXTMixed, IVxmlCONTEXTMixedChoice, IVxmlJVOICEMixed,
      IVxmlJVOICEMixedChoice, IVxmlEmotionMixed, IVxmlEmotionMixedChoice, IVxmlVoiceMixed,
      IVxmlVoiceMixedChoice, IVxmlAudioMixed, IVxmlAudioMixedChoice, IVxmlProsodyMixed,
      IVxmlProsodyMixedChoice, IVxmlChoiceMixed, IVxmlChoiceMixedChoice, IVxmlPromptMixed,
      IVxmlPromptMixedChoice, IVxmlMediaMixedMixed, IVxmlMediaMixedMixedChoice,
      Serializable, Cloneable
{
  /**
   * The namespace context that init fills from the source element. The DOM writer and the text
   * writer both draw prefixes and mappings from it.
   */
  private RNSContext rNSContext_ = new RNSContext(this, srNamespace);
  /**
   * The raw ISO639 string. Null means no attribute is written.
   */
  private String ISO639_;
  /**
   * The ordered children. addContent links each non-null child back to this object as its parent.
   */
  private List content_ = new ArrayList();
  /**
   * The element last passed to init. It is null for copies and for default-constructed objects.
   */
  private Element xmlElement;
  private IRNode parentRNode_;

  public VxmlLANG() {}
  public VxmlLANG(VxmlLANG source) { setup(source); }
  public VxmlLANG(RStack rs) { setup(rs); }

  /**
   * Makes a deep copy. Each child is cloned and re-parented through addContent, while the ISO639
   * string is shared. The namespace context and the element reference are not copied.
   */
  public void setup(VxmlLANG source) {
    ISO639_ = source.ISO639_;
    content_.clear();
    for (int i = 0; i < source.content_.size(); i++) {
      addContent((IVxmlLANGMixed)((IVxmlLANGMixed)source.content_.get(i)).clone());
    }
  }

  public void setup(Document doc) { setup(doc.getDocumentElement()); }
  public void setup(Element element) { init(element); }
  public void setup(RStack rs) { init(rs.popElement()); }
  public void setup(File file) throws IOException, SAXException, ParserConfigurationException { setup(file.toURL()); }
  public void setup(String uri) throws IOException, SAXException, ParserConfigurationException { setup(UJAXP.getDocument(uri, UJAXP.FLAG_NAMESPACE_AWARE)); }
  /**
   * Each parse overload produces a namespace-aware document, which is required because elements
   * are recognized by namespace URI together with local name.
   */
  public void setup(URL url) throws IOException, SAXException, ParserConfigurationException { setup(UJAXP.getDocument(url, UJAXP.FLAG_NAMESPACE_AWARE)); }
  public void setup(InputStream in) throws IOException, SAXException, ParserConfigurationException { setup(UJAXP.getDocument(in, UJAXP.FLAG_NAMESPACE_AWARE)); }
  public void setup(InputSource is) throws IOException, SAXException, ParserConfigurationException { setup(UJAXP.getDocument(is, UJAXP.FLAG_NAMESPACE_AWARE)); }
  public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException { setup(UJAXP.getDocument(reader, UJAXP.FLAG_NAMESPACE_AWARE)); }

  private void init(Element element) {
    xmlElement = element;
    RStack rs = new RStack(element);
    rNSContext_.declareNamespace(element);
    ISO639_ = URelaxer.getAttributePropertyAsString(element, "ISO639");
    // A repeated setup replaces the children because the list is emptied first.
    content_.clear();
    // Text nodes are tried first, then thirty-one element types, and the first acceptor builds the
    // child. A child that two tests would accept becomes the earlier type, so the branch order
    // matters. VxmlLANG is one of the candidates, which lets a LANG nest inside a LANG. The loop
    // ends at the first node that no branch takes, and it progresses only because each built child
    // removes its node from rs.
    for (;;) {
      if (RString.isMatch(rs)) addContent(new RString(rs));
      else if (VxmlAudio.isMatch(rs)) addContent(new VxmlAudio(rs));
      else if (VxmlProsody.isMatch(rs)) addContent(new VxmlProsody(rs));
      else if (VxmlVoice.isMatch(rs)) addContent(new VxmlVoice(rs));
      else if (VxmlEmotion.isMatch(rs)) addContent(new VxmlEmotion(rs));
      else if (VxmlREGWORD.isMatch(rs)) addContent(new VxmlREGWORD(rs));
      else if (VxmlJVOICE.isMatch(rs)) addContent(new VxmlJVOICE(rs));
      else if (VxmlCONTEXT.isMatch(rs)) addContent(new VxmlCONTEXT(rs));
      else if (VxmlPITCH.isMatch(rs)) addContent(new VxmlPITCH(rs));
      else if (VxmlBreak.isMatch(rs)) addContent(new VxmlBreak(rs));
      else if (VxmlPhoneme.isMatch(rs)) addContent(new VxmlPhoneme(rs));
      else if (VxmlSayAs.isMatch(rs)) addContent(new VxmlSayAs(rs));
      else if (VxmlParagraph.isMatch(rs)) addContent(new VxmlParagraph(rs));
      else if (VxmlSentence.isMatch(rs)) addContent(new VxmlSentence(rs));
      else if (VxmlS.isMatch(rs)) addContent(new VxmlS(rs));
      else if (VxmlLANG.isMatch(rs)) addContent(new VxmlLANG(rs));
      else if (VxmlPRON.isMatch(rs)) addContent(new VxmlPRON(rs));
      else if (VxmlRATE.isMatch(rs)) addContent(new VxmlRATE(rs));
      else if (VxmlEmphasis.isMatch(rs)) addContent(new VxmlEmphasis(rs));
      else if (VxmlP.isMatch(rs)) addContent(new VxmlP(rs));
      else if (VxmlVOLUME.isMatch(rs)) addContent(new VxmlVOLUME(rs));
      else if (VxmlValue.isMatch(rs)) addContent(new VxmlValue(rs));
      else if (VxmlMark.isMatch(rs)) addContent(new VxmlMark(rs));
      else if (VxmlBOOKMARK.isMatch(rs)) addContent(new VxmlBOOKMARK(rs));
      else if (VxmlPARTOFSP.isMatch(rs)) addContent(new VxmlPARTOFSP(rs));
      else if (VxmlSILENCE.isMatch(rs)) addContent(new VxmlSILENCE(rs));
      else if (VxmlSPEECH.isMatch(rs)) addContent(new VxmlSPEECH(rs));
      else if (VxmlEnumerate.isMatch(rs)) addContent(new VxmlEnumerate(rs));
      else if (VxmlSPELL.isMatch(rs)) addContent(new VxmlSPELL(rs));
      else if (VxmlEMPH.isMatch(rs)) addContent(new VxmlEMPH(rs));
      else if (VxmlRESET.isMatch(rs)) addContent(new VxmlRESET(rs));
      else break;
    }
  }

  public void addContent(IVxmlLANGMixed value) {
    content_.add(value);
    // A null entry is kept in the list but is not given a parent.
    if (value != null) value.rSetParentRNode(this);
  }

  /**
   * Returns a deep copy built by the copy constructor.
   */
  public Object clone() { return new VxmlLANG(this); }

  public void makeElement(Node parent) {
    // A Document parent has no owner document under DOM, so it is used directly as the factory,
    // and the new element becomes its root.
    Document doc = parent instanceof Document ? (Document)parent : parent.getOwnerDocument();
    Element element = doc.createElementNS(srNamespace, srLocalname);
    rNSContext_.setupNamespace(element);
    // The ISO639 attribute is set only when it is present. For example, ISO639 set to ja yields
    // ISO639="ja" on the element.
    if (ISO639_ != null) URelaxer.setAttributePropertyByString(element, "ISO639", ISO639_);
    // Children are appended under the new element before the element joins parent, so the subtree
    // is attached whole.
    for (int i = 0; i < content_.size(); i++) ((IVxmlLANGMixed)content_.get(i)).makeElement(element);
    parent.appendChild(element);
  }

  public Document makeDocument() throws ParserConfigurationException {
    Document doc = UJAXP.makeDocument();
    makeElement(doc);
    return doc;
  }

  public String makeTextDocument() {
    StringBuffer buffer = new StringBuffer();
    rNSContext_.setDocument(true);
    // The document flag stays on only while this call writes. finally clears it even if an
    // exception escapes.
    try { makeTextElement(buffer); } finally { rNSContext_.setDocument(false); }
    return new String(buffer);
  }

  public void makeTextElement(StringBuffer buffer) {
    // A single prefix lookup is reused for the closing tag, which keeps the start tag and the end
    // tag consistent.
    String prefix = rNSContext_.getPrefixByUri(srNamespace);
    buffer.append("<");
    URelaxer.makeQName(prefix, srLocalname, buffer);
    rNSContext_.makeNSMappings(buffer);
    // The value is escaped for a double-quoted attribute before it is appended after the namespace
    // mappings.
    if (ISO639_ != null) buffer.append(" ISO639=\"").append(URelaxer.escapeAttrQuot(ISO639_)).append("\"");
    buffer.append(">");
    // Each child appends its own markup in stored order.
    for (int i = 0; i < content_.size(); i++) ((IVxmlLANGMixed)content_.get(i)).makeTextElement(buffer);
    buffer.append("</");
    URelaxer.makeQName(prefix, srLocalname, buffer);
    buffer.append(">");
  }

  /**
   * The Writer and PrintWriter forms build the full markup in a buffer and then write it in one
   * call.
   */
  public void makeTextElement(Writer w) throws IOException { StringBuffer buffer = new StringBuffer(); makeTextElement(buffer); w.write(buffer.toString()); }
  public void makeTextElement(PrintWriter w) { StringBuffer buffer = new StringBuffer(); makeTextElement(buffer); w.print(buffer.toString()); }
  /**
   * These attribute writers do nothing. Attributes are written only by makeTextElement.
   */
  public void makeTextAttribute(StringBuffer buffer) {}
  public void makeTextAttribute(Writer buffer) throws IOException {}
  public void makeTextAttribute(PrintWriter buffer) {}

  public RNSContext rGetRNSContext() { return rNSContext_; }
  public void rSetRNSContext(RNSContext rNSContext) { rNSContext_ = rNSContext; }
  public Element rGetElement() { return xmlElement; }

  /**
   * Returns the document text, or Object's default text if producing it throws.
   */
  public String toString() {
    try {
      return makeTextDocument();
    } catch (Exception ex) {
      return super.toString();
    }
  }

  public boolean enter(IRVisitor rv) { return rv.enter(this); }
  public void leave(IRVisitor rv) { rv.leave(this); }
  public IRNode rGetParentRNode() { return parentRNode_; }
  public void rSetParentRNode(IRNode parent) { parentRNode_ = parent; }
  /**
   * Returns a fresh array, so changing the array has no effect on content_.
   */
  public IRNode[] rGetRNodes() { return (IRNode[])content_.toArray(new IRNode[content_.size()]); }

  /**
   * Accepts only an element with this namespace and local name. It then repeatedly offers the next
   * child to the candidate types, each of which validates its own subtree recursively and pops the
   * child when it matches. continue starts over from VxmlAudio after each take. Once nothing more
   * is taken, the answer is whatever rs.isEmptyElement() reports.
   */
  public static boolean isMatch(Element e) {
    if (!URelaxer2.isTargetElement(e, srNamespace, srLocalname)) return false;
    RStack rs = new RStack(e);
    for (;;) {
      if (VxmlAudio.isMatchHungry(rs)) continue;
      if (VxmlProsody.isMatchHungry(rs)) continue;
      if (VxmlVoice.isMatchHungry(rs)) continue;
      if (VxmlEmotion.isMatchHungry(rs)) continue;
      if (VxmlREGWORD.isMatchHungry(rs)) continue;
      if (VxmlJVOICE.isMatchHungry(rs)) continue;
      if (VxmlCONTEXT.isMatchHungry(rs)) continue;
      if (VxmlPITCH.isMatchHungry(rs)) continue;
      if (VxmlBreak.isMatchHungry(rs)) continue;
      if (VxmlPhoneme.isMatchHungry(rs)) continue;
      if (VxmlSayAs.isMatchHungry(rs)) continue;
      if (VxmlParagraph.isMatchHungry(rs)) continue;
      if (VxmlSentence.isMatchHungry(rs)) continue;
      if (VxmlS.isMatchHungry(rs)) continue;
      if (VxmlLANG.isMatchHungry(rs)) continue;
      if (VxmlPRON.isMatchHungry(rs)) continue;
      if (VxmlRATE.isMatchHungry(rs)) continue;
      if (VxmlEmphasis.isMatchHungry(rs)) continue;
      if (VxmlP.isMatchHungry(rs)) continue;
      if (VxmlVOLUME.isMatchHungry(rs)) continue;
      if (VxmlValue.isMatchHungry(rs)) continue;
      if (VxmlMark.isMatchHungry(rs)) continue;
      if (VxmlBOOKMARK.isMatchHungry(rs)) continue;
      if (VxmlPARTOFSP.isMatchHungry(rs)) continue;
      if (VxmlSILENCE.isMatchHungry(rs)) continue;
      if (VxmlSPEECH.isMatchHungry(rs)) continue;
      if (VxmlEnumerate.isMatchHungry(rs)) continue;
      if (VxmlSPELL.isMatchHungry(rs)) continue;
      if (VxmlEMPH.isMatchHungry(rs)) continue;
      if (VxmlRESET.isMatchHungry(rs)) continue;
      break;
    }
    return rs.isEmptyElement();
  }

  /**
   * Looks without consuming, so rs stays put. An empty stack means no match.
   */
  public static boolean isMatch(RStack rs) {
    Element element = rs.peekElement();
    if (element == null) return false;
    return isMatch(element);
  }

  /**
   * Consumes the element only when the full recursive check passes, so a failed try leaves rs for
   * the next candidate.
   */
  public static boolean isMatchHungry(RStack rs) {
    Element element = rs.peekElement();
    if (element == null) return false;
    if (!isMatch(element)) return false;
    rs.popElement();
    return true;
  }

  /**
   * Used both to recognize input elements and to create output elements.
   */
  private static final String srLocalname = "LANG";
  private static final String srNamespace = "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML";
}
