/*
 * Maps a VXML <field> element to an object holding six optional string attributes and an ordered
 * list of mixed children, such as prompts, grammars and <filled> handlers. init reads the
 * attributes and then walks the element's children through an RStack. For each child it asks the
 * child classes in turn whether the next element is theirs, and the first class that matches
 * builds the child from the same stack, which consumes it. Every added child gets this field as
 * its parent, so visitors can walk down through rGetRNodes and back up through rGetParentRNode.
 * The static isMatch repeats the child walk without building objects, and output recurses into the
 * children in list order.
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

// Binds the VXML element <field>.
public class VxmlField
    implements IRNSContainer, IRVisitable, IRNode,
      IVxmlFormChoice,
      Serializable, Cloneable
{
  private RNSContext rNSContext_ = new RNSContext(this, srNamespace);
  private String name_;
  private String cond_;
  private String expr_;
  private String type_;
  private String slot_;
  private String modal_;
  /**
   * Holds the IVxmlFieldMixed children in document order. init and the copy setup clear it first,
   * so setting up again replaces the list instead of appending to it.
   */
  private List content_ = new ArrayList();
  private Element xmlElement;
  private IRNode parentRNode_;

  public VxmlField() {}
  public VxmlField(VxmlField source) { setup(source); }
  public VxmlField(RStack rs) { setup(rs); }

  /**
   * Makes a deep copy. Each child is cloned through its own clone method and added again, so the
   * copied children name the copy as their parent, not the source.
   */
  public void setup(VxmlField source) {
    name_ = source.name_;
    cond_ = source.cond_;
    expr_ = source.expr_;
    type_ = source.type_;
    slot_ = source.slot_;
    modal_ = source.modal_;
    content_.clear();
    for (int i = 0; i < source.content_.size(); i++) {
      addContent((IVxmlFieldMixed)((IVxmlFieldMixed)source.content_.get(i)).clone());
    }
  }

  public void setup(Document doc) { setup(doc.getDocumentElement()); }
  public void setup(Element element) { init(element); }
  public void setup(RStack rs) { init(rs.popElement()); }
  public void setup(File file) throws IOException, SAXException, ParserConfigurationException { setup(file.toURL()); }
  public void setup(String uri) throws IOException, SAXException, ParserConfigurationException { setup(UJAXP.getDocument(uri, UJAXP.FLAG_NAMESPACE_AWARE)); }
  public void setup(URL url) throws IOException, SAXException, ParserConfigurationException { setup(UJAXP.getDocument(url, UJAXP.FLAG_NAMESPACE_AWARE)); }
  public void setup(InputStream in) throws IOException, SAXException, ParserConfigurationException { setup(UJAXP.getDocument(in, UJAXP.FLAG_NAMESPACE_AWARE)); }
  public void setup(InputSource is) throws IOException, SAXException, ParserConfigurationException { setup(UJAXP.getDocument(is, UJAXP.FLAG_NAMESPACE_AWARE)); }
  public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException { setup(UJAXP.getDocument(reader, UJAXP.FLAG_NAMESPACE_AWARE)); }

  private void init(Element element) {
    xmlElement = element;
    // The stack is built here and the child loop below consumes from it after the attributes are
    // read.
    RStack rs = new RStack(element);
    rNSContext_.declareNamespace(element);
    name_ = URelaxer.getAttributePropertyAsString(element, "name");
    cond_ = URelaxer.getAttributePropertyAsString(element, "cond");
    expr_ = URelaxer.getAttributePropertyAsString(element, "expr");
    type_ = URelaxer.getAttributePropertyAsString(element, "type");
    slot_ = URelaxer.getAttributePropertyAsString(element, "slot");
    modal_ = URelaxer.getAttributePropertyAsString(element, "modal");
    content_.clear();
    // Each pass tries the kinds in this fixed order and takes the first that matches. The loop
    // stops at the first child that no kind accepts, so that child and any after it are not bound.
    // Example: for <field><prompt/><filled/></field>, pass one reaches VxmlPrompt and consumes the
    // prompt, pass two reaches VxmlFilled, and pass three matches nothing and breaks.
    for (;;) {
      if (RString.isMatch(rs)) addContent(new RString(rs));
      else if (VxmlAudio.isMatch(rs)) addContent(new VxmlAudio(rs));
      else if (VxmlEnumerate.isMatch(rs)) addContent(new VxmlEnumerate(rs));
      else if (VxmlValue.isMatch(rs)) addContent(new VxmlValue(rs));
      else if (VxmlCatch.isMatch(rs)) addContent(new VxmlCatch(rs));
      else if (VxmlHelp.isMatch(rs)) addContent(new VxmlHelp(rs));
      else if (VxmlNoinput.isMatch(rs)) addContent(new VxmlNoinput(rs));
      else if (VxmlNomatch.isMatch(rs)) addContent(new VxmlNomatch(rs));
      else if (VxmlError.isMatch(rs)) addContent(new VxmlError(rs));
      else if (VxmlFilled.isMatch(rs)) addContent(new VxmlFilled(rs));
      else if (VxmlGrammar.isMatch(rs)) addContent(new VxmlGrammar(rs));
      else if (VxmlLink.isMatch(rs)) addContent(new VxmlLink(rs));
      else if (VxmlOption.isMatch(rs)) addContent(new VxmlOption(rs));
      else if (VxmlPrompt.isMatch(rs)) addContent(new VxmlPrompt(rs));
      else if (VxmlProperty.isMatch(rs)) addContent(new VxmlProperty(rs));
      else break;
    }
  }

  /**
   * A null value is stored as is with no parent link. A non-null value has its parent set to this
   * field.
   */
  public void addContent(IVxmlFieldMixed value) {
    content_.add(value);
    if (value != null) value.rSetParentRNode(this);
  }

  public Object clone() { return new VxmlField(this); }

  /**
   * The attributes are set and the children appended before the finished element is attached to
   * the parent.
   */
  public void makeElement(Node parent) {
    Document doc = parent instanceof Document ? (Document)parent : parent.getOwnerDocument();
    Element element = doc.createElementNS(srNamespace, srLocalname);
    rNSContext_.setupNamespace(element);
    if (name_ != null) URelaxer.setAttributePropertyByString(element, "name", name_);
    if (cond_ != null) URelaxer.setAttributePropertyByString(element, "cond", cond_);
    if (expr_ != null) URelaxer.setAttributePropertyByString(element, "expr", expr_);
    if (type_ != null) URelaxer.setAttributePropertyByString(element, "type", type_);
    if (slot_ != null) URelaxer.setAttributePropertyByString(element, "slot", slot_);
    if (modal_ != null) URelaxer.setAttributePropertyByString(element, "modal", modal_);
    // Each child appends its own element under the new one, in list order.
    for (int i = 0; i < content_.size(); i++) ((IVxmlFieldMixed)content_.get(i)).makeElement(element);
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
    // The finally block clears the document flag even if a child's output throws.
    try { makeTextElement(buffer); } finally { rNSContext_.setDocument(false); }
    return new String(buffer);
  }

  public void makeTextElement(StringBuffer buffer) {
    String prefix = rNSContext_.getPrefixByUri(srNamespace);
    buffer.append("<");
    URelaxer.makeQName(prefix, srLocalname, buffer);
    rNSContext_.makeNSMappings(buffer);
    // Each attribute appears only when non-null and is escaped for its enclosing double quotes, in
    // the same order as makeElement.
    if (name_ != null) buffer.append(" name=\"").append(URelaxer.escapeAttrQuot(name_)).append("\"");
    if (cond_ != null) buffer.append(" cond=\"").append(URelaxer.escapeAttrQuot(cond_)).append("\"");
    if (expr_ != null) buffer.append(" expr=\"").append(URelaxer.escapeAttrQuot(expr_)).append("\"");
    if (type_ != null) buffer.append(" type=\"").append(URelaxer.escapeAttrQuot(type_)).append("\"");
    if (slot_ != null) buffer.append(" slot=\"").append(URelaxer.escapeAttrQuot(slot_)).append("\"");
    if (modal_ != null) buffer.append(" modal=\"").append(URelaxer.escapeAttrQuot(modal_)).append("\"");
    buffer.append(">");
    // Children write their own markup into the shared buffer, between this element's start and end
    // tags.
    for (int i = 0; i < content_.size(); i++) ((IVxmlFieldMixed)content_.get(i)).makeTextElement(buffer);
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
      return super.toString();
    }
  }

  public boolean enter(IRVisitor rv) { return rv.enter(this); }
  public void leave(IRVisitor rv) { rv.leave(this); }
  public IRNode rGetParentRNode() { return parentRNode_; }
  public void rSetParentRNode(IRNode parent) { parentRNode_ = parent; }
  /**
   * Returns a snapshot of the children in list order; changing the array does not change content_.
   */
  public IRNode[] rGetRNodes() { return (IRNode[])content_.toArray(new IRNode[content_.size()]); }

  /**
   * Validates the whole subtree without building objects. Children of the listed kinds are
   * consumed in any order and any number, and the element matches only if the stack reports empty
   * afterward. Each isMatchHungry call checks that child's own subtree in the same way. The kinds
   * follow init's order, except that init also tries RString first. A child no listed kind accepts
   * ends the loop while it is still on the stack.
   */
  public static boolean isMatch(Element e) {
    if (!URelaxer2.isTargetElement(e, srNamespace, srLocalname)) return false;
    RStack rs = new RStack(e);
    for (;;) {
      if (VxmlAudio.isMatchHungry(rs)) continue;
      if (VxmlEnumerate.isMatchHungry(rs)) continue;
      if (VxmlValue.isMatchHungry(rs)) continue;
      if (VxmlCatch.isMatchHungry(rs)) continue;
      if (VxmlHelp.isMatchHungry(rs)) continue;
      if (VxmlNoinput.isMatchHungry(rs)) continue;
      if (VxmlNomatch.isMatchHungry(rs)) continue;
      if (VxmlError.isMatchHungry(rs)) continue;
      if (VxmlFilled.isMatchHungry(rs)) continue;
      if (VxmlGrammar.isMatchHungry(rs)) continue;
      if (VxmlLink.isMatchHungry(rs)) continue;
      if (VxmlOption.isMatchHungry(rs)) continue;
      if (VxmlPrompt.isMatchHungry(rs)) continue;
      if (VxmlProperty.isMatchHungry(rs)) continue;
      break;
    }
    return rs.isEmptyElement();
  }

  /**
   * Peeks without popping, so the caller's stack is unchanged whatever the result.
   */
  public static boolean isMatch(RStack rs) {
    Element element = rs.peekElement();
    if (element == null) return false;
    return isMatch(element);
  }

  /**
   * Pops only after a successful match, so a parent's validation loop can go on to try other
   * kinds.
   */
  public static boolean isMatchHungry(RStack rs) {
    Element element = rs.peekElement();
    if (element == null) return false;
    if (!isMatch(element)) return false;
    rs.popElement();
    return true;
  }

  /**
   * These are compile-time constants, so the rNSContext_ initializer above can use srNamespace
   * even though it is declared later.
   */
  private static final String srLocalname = "field";
  private static final String srNamespace = "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML";
}
