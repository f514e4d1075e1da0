/*
 * Maps a catch element, with optional event, count and cond attributes and mixed content, to a
 * Java object. init reads the three attributes as plain strings and walks the children through an
 * RStack, adding the first candidate binding that matches each one. makeElement and
 * makeTextElement write the attributes and children back in a fixed order. The copy constructor
 * clones every child. The static isMatch checks a subtree by greedily consuming children with
 * isMatchHungry, and the interface list lets the type be used wherever those mixed and choice
 * types are expected.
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

// Binds the VXML element <catch>.
public class VxmlCatch
    implements IRNSContainer, IRVisitable, IRNode,
      IVxmlMenuMixed, IVxmlMenuMixedChoice, IVxmlFieldMixed, IVxmlFieldMixedChoice,
      IVxmlInitialMixed, IVxmlInitialMixedChoice, IVxmlRecordMixed, IVxmlRecordMixedChoice,
      IVxmlTransferMixed, IVxmlTransferMixedChoice, IVxmlSubdialogMixed, IVxmlSubdialogMixedChoice,
      IVxmlObjectMixed, IVxmlObjectMixedChoice, IVxmlVxmlChoice, IVxmlFormChoice,
      Serializable, Cloneable
{
  private RNSContext rNSContext_ = new RNSContext(this, srNamespace);
  /**
   * Event attribute text, stored and emitted verbatim, or null when absent.
   */
  private String event_;
  /**
   * Kept as the raw attribute string, with no number parsed or range-checked. A value such as "2"
   * or "x" comes back out unchanged.
   */
  private String count_;
  /**
   * Condition text, stored as written and not evaluated here.
   */
  private String cond_;
  /**
   * Children in document order, held as IVxmlCatchMixed values.
   */
  private List content_ = new ArrayList();
  private Element xmlElement;
  private IRNode parentRNode_;

  public VxmlCatch() {}
  public VxmlCatch(VxmlCatch source) { setup(source); }
  public VxmlCatch(RStack rs) { setup(rs); }

  /**
   * Copies the three attribute strings and replaces the children with clones, each re-parented
   * through addContent. xmlElement, the namespace context and this object's parent link are left
   * as they were.
   */
  public void setup(VxmlCatch source) {
    event_ = source.event_;
    count_ = source.count_;
    cond_ = source.cond_;
    content_.clear();
    for (int i = 0; i < source.content_.size(); i++) {
      addContent((IVxmlCatchMixed)((IVxmlCatchMixed)source.content_.get(i)).clone());
    }
  }

  public void setup(Document doc) { setup(doc.getDocumentElement()); }
  public void setup(Element element) { init(element); }
  public void setup(RStack rs) { init(rs.popElement()); }
  /**
   * File input goes through file.toURL() and then the URL overload. All source overloads parse
   * namespace-aware and bind the document's root without checking its name.
   */
  public void setup(File file) throws IOException, SAXException, ParserConfigurationException { setup(file.toURL()); }
  public void setup(String uri) throws IOException, SAXException, ParserConfigurationException { setup(UJAXP.getDocument(uri, UJAXP.FLAG_NAMESPACE_AWARE)); }
  public void setup(URL url) throws IOException, SAXException, ParserConfigurationException { setup(UJAXP.getDocument(url, UJAXP.FLAG_NAMESPACE_AWARE)); }
  public void setup(InputStream in) throws IOException, SAXException, ParserConfigurationException { setup(UJAXP.getDocument(in, UJAXP.FLAG_NAMESPACE_AWARE)); }
  public void setup(InputSource is) throws IOException, SAXException, ParserConfigurationException { setup(UJAXP.getDocument(is, UJAXP.FLAG_NAMESPACE_AWARE)); }
  public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException { setup(UJAXP.getDocument(reader, UJAXP.FLAG_NAMESPACE_AWARE)); }

  /**
   * content_ is cleared before the loop, so calling setup again replaces the children instead of
   * appending to them.
   */
  private void init(Element element) {
    xmlElement = element;
    RStack rs = new RStack(element);
    rNSContext_.declareNamespace(element);
    event_ = URelaxer.getAttributePropertyAsString(element, "event");
    count_ = URelaxer.getAttributePropertyAsString(element, "count");
    cond_ = URelaxer.getAttributePropertyAsString(element, "cond");
    content_.clear();
    // On every pass the candidates are tried in this order, and the first match is built from rs.
    // The loop stops at the first child no candidate accepts, leaving that child and anything
    // after it out of content_.
    for (;;) {
      if (RString.isMatch(rs)) addContent(new RString(rs));
      else if (VxmlSubmit.isMatch(rs)) addContent(new VxmlSubmit(rs));
      else if (VxmlGoto.isMatch(rs)) addContent(new VxmlGoto(rs));
      else if (VxmlAudio.isMatch(rs)) addContent(new VxmlAudio(rs));
      else if (VxmlPrompt.isMatch(rs)) addContent(new VxmlPrompt(rs));
      else if (VxmlScript.isMatch(rs)) addContent(new VxmlScript(rs));
      else if (VxmlThrow.isMatch(rs)) addContent(new VxmlThrow(rs));
      else if (VxmlNative.isMatch(rs)) addContent(new VxmlNative(rs));
      else if (VxmlLog.isMatch(rs)) addContent(new VxmlLog(rs));
      else if (VxmlAssign.isMatch(rs)) addContent(new VxmlAssign(rs));
      else if (VxmlExit.isMatch(rs)) addContent(new VxmlExit(rs));
      else if (VxmlReturn.isMatch(rs)) addContent(new VxmlReturn(rs));
      else if (VxmlVar.isMatch(rs)) addContent(new VxmlVar(rs));
      else if (VxmlValue.isMatch(rs)) addContent(new VxmlValue(rs));
      else if (VxmlClear.isMatch(rs)) addContent(new VxmlClear(rs));
      else if (VxmlIf.isMatch(rs)) addContent(new VxmlIf(rs));
      else if (VxmlEnumerate.isMatch(rs)) addContent(new VxmlEnumerate(rs));
      else if (VxmlDisconnect.isMatch(rs)) addContent(new VxmlDisconnect(rs));
      else if (VxmlReprompt.isMatch(rs)) addContent(new VxmlReprompt(rs));
      else break;
    }
  }

  /**
   * Null is stored but gets no parent link.
   */
  public void addContent(IVxmlCatchMixed value) {
    content_.add(value);
    if (value != null) value.rSetParentRNode(this);
  }

  public Object clone() { return new VxmlCatch(this); }

  /**
   * Attributes are set only when non-null. The children are then built inside the new element,
   * which is appended to parent last.
   */
  public void makeElement(Node parent) {
    Document doc = parent instanceof Document ? (Document)parent : parent.getOwnerDocument();
    Element element = doc.createElementNS(srNamespace, srLocalname);
    rNSContext_.setupNamespace(element);
    if (event_ != null) URelaxer.setAttributePropertyByString(element, "event", event_);
    if (count_ != null) URelaxer.setAttributePropertyByString(element, "count", count_);
    if (cond_ != null) URelaxer.setAttributePropertyByString(element, "cond", cond_);
    for (int i = 0; i < content_.size(); i++) ((IVxmlCatchMixed)content_.get(i)).makeElement(element);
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
    // The document flag covers only this top-level call and is reset in finally, even when a child
    // throws.
    try { makeTextElement(buffer); } finally { rNSContext_.setDocument(false); }
    return new String(buffer);
  }

  public void makeTextElement(StringBuffer buffer) {
    String prefix = rNSContext_.getPrefixByUri(srNamespace);
    buffer.append("<");
    URelaxer.makeQName(prefix, srLocalname, buffer);
    rNSContext_.makeNSMappings(buffer);
    // Values pass through escapeAttrQuot because they sit inside double quotes. The attribute
    // order event, count, cond is fixed, whatever order the input had.
    if (event_ != null) buffer.append(" event=\"").append(URelaxer.escapeAttrQuot(event_)).append("\"");
    if (count_ != null) buffer.append(" count=\"").append(URelaxer.escapeAttrQuot(count_)).append("\"");
    if (cond_ != null) buffer.append(" cond=\"").append(URelaxer.escapeAttrQuot(cond_)).append("\"");
    buffer.append(">");
    // Each child appends its own text here, so the order of content_ is the output order.
    for (int i = 0; i < content_.size(); i++) ((IVxmlCatchMixed)content_.get(i)).makeTextElement(buffer);
    buffer.append("</");
    URelaxer.makeQName(prefix, srLocalname, buffer);
    buffer.append(">");
  }

  public void makeTextElement(Writer w) throws IOException { StringBuffer buffer = new StringBuffer(); makeTextElement(buffer); w.write(buffer.toString()); }
  public void makeTextElement(PrintWriter w) { StringBuffer buffer = new StringBuffer(); makeTextElement(buffer); w.print(buffer.toString()); }
  public void makeTextAttribute(StringBuffer buffer) {}
  public void makeTextAttribute(Writer buffer) throws IOException {}
  public void makeTextAttribute(PrintWriter buffer) {}

  public RNSContext rGetRNSContext() { return rNSContext_; }
  public void rSetRNSContext(RNSContext rNSContext) { rNSContext_ = rNSContext; }
  public Element rGetElement() { return xmlElement; }

  public String toString() {
    try {
      return makeTextDocument();
    } catch (Exception ex) {
      // Any Exception while serialising gives Object's default string instead.
      return super.toString();
    }
  }

  public boolean enter(IRVisitor rv) { return rv.enter(this); }
  public void leave(IRVisitor rv) { rv.leave(this); }
  public IRNode rGetParentRNode() { return parentRNode_; }
  public void rSetParentRNode(IRNode parent) { parentRNode_ = parent; }
  /**
   * Fresh array copy of the children list; changing the array leaves content_ as it is.
   */
  public IRNode[] rGetRNodes() { return (IRNode[])content_.toArray(new IRNode[content_.size()]); }

  /**
   * After the name and namespace check, each pass consumes one child with the first isMatchHungry
   * that accepts it, then starts over. The answer is rs.isEmptyElement() once a pass consumes
   * nothing. Attribute values are not examined, so a catch with no event can still match.
   */
  public static boolean isMatch(Element e) {
    if (!URelaxer2.isTargetElement(e, srNamespace, srLocalname)) return false;
    RStack rs = new RStack(e);
    for (;;) {
      // Traced for a catch holding a prompt and then a reprompt: pass one fails Submit through
      // Audio, and VxmlPrompt consumes the prompt if it accepts it. Pass two runs down to
      // VxmlReprompt. Pass three finds nothing and the loop ends.
      if (VxmlSubmit.isMatchHungry(rs)) continue;
      if (VxmlGoto.isMatchHungry(rs)) continue;
      if (VxmlAudio.isMatchHungry(rs)) continue;
      if (VxmlPrompt.isMatchHungry(rs)) continue;
      if (VxmlScript.isMatchHungry(rs)) continue;
      if (VxmlThrow.isMatchHungry(rs)) continue;
      if (VxmlNative.isMatchHungry(rs)) continue;
      if (VxmlLog.isMatchHungry(rs)) continue;
      if (VxmlAssign.isMatchHungry(rs)) continue;
      if (VxmlExit.isMatchHungry(rs)) continue;
      if (VxmlReturn.isMatchHungry(rs)) continue;
      if (VxmlVar.isMatchHungry(rs)) continue;
      if (VxmlValue.isMatchHungry(rs)) continue;
      if (VxmlClear.isMatchHungry(rs)) continue;
      if (VxmlIf.isMatchHungry(rs)) continue;
      if (VxmlEnumerate.isMatchHungry(rs)) continue;
      if (VxmlDisconnect.isMatchHungry(rs)) continue;
      if (VxmlReprompt.isMatchHungry(rs)) continue;
      break;
    }
    return rs.isEmptyElement();
  }

  /**
   * Peeks without consuming; a null peek gives false.
   */
  public static boolean isMatch(RStack rs) {
    Element element = rs.peekElement();
    if (element == null) return false;
    return isMatch(element);
  }

  /**
   * Pops only when isMatch succeeds, so a failed candidate leaves rs where it was.
   */
  public static boolean isMatchHungry(RStack rs) {
    Element element = rs.peekElement();
    if (element == null) return false;
    if (!isMatch(element)) return false;
    rs.popElement();
    return true;
  }

  private static final String srLocalname = "catch";
  private static final String srNamespace = "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML";
}
