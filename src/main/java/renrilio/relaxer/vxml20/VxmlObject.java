/*
 * Binds an object element with thirteen optional string attributes and a mixed list of children,
 * and converts it both ways between DOM and this object. init copies each attribute's text and
 * collects children in document order. The accepted children are text, audio, enumerate, value,
 * the catch, help, noinput, nomatch, error and filled handlers, param, prompt and property.
 * makeElement and makeTextElement write the attributes in one fixed order and then the children in
 * list order. The static isMatch methods check the element name and that every child is an
 * accepted kind, without building objects.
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

// Binds the VXML element <object>.
public class VxmlObject
    implements IRNSContainer, IRVisitable, IRNode,
      IVxmlFormChoice,
      Serializable, Cloneable
{
  /**
   * srNamespace is a compile-time constant, so this initializer can use it although it is declared
   * at the end of the class.
   */
  private RNSContext rNSContext_ = new RNSContext(this, srNamespace);
  /**
   * Each attribute is kept as raw text, with no conversion or validation; a null field is skipped
   * on output.
   */
  private String name_;
  private String cond_;
  private String expr_;
  private String classid_;
  private String codebase_;
  private String data_;
  private String type_;
  private String codetype_;
  private String archive_;
  private String fetchhint_;
  private String fetchtimeout_;
  private String maxage_;
  private String maxstale_;
  /**
   * Children in document order, each an IVxmlObjectMixed, including noinput and nomatch nodes
   * bound by their own classes.
   */
  private List content_ = new ArrayList();
  /**
   * The element init last read, returned by rGetElement; the copy setup does not touch it.
   */
  private Element xmlElement;
  private IRNode parentRNode_;

  public VxmlObject() {}
  public VxmlObject(VxmlObject source) { setup(source); }
  public VxmlObject(RStack rs) { setup(rs); }

  /**
   * Copies all thirteen attribute fields, then adds a clone of each child, which addContent
   * re-parents to this object; a null entry or one that is not an IVxmlObjectMixed throws here.
   */
  public void setup(VxmlObject source) {
    name_ = source.name_;
    cond_ = source.cond_;
    expr_ = source.expr_;
    classid_ = source.classid_;
    codebase_ = source.codebase_;
    data_ = source.data_;
    type_ = source.type_;
    codetype_ = source.codetype_;
    archive_ = source.archive_;
    fetchhint_ = source.fetchhint_;
    fetchtimeout_ = source.fetchtimeout_;
    maxage_ = source.maxage_;
    maxstale_ = source.maxstale_;
    content_.clear();
    // Clones are made in source order, so the copy writes its children in the same sequence.
    for (int i = 0; i < source.content_.size(); i++) {
      addContent((IVxmlObjectMixed)((IVxmlObjectMixed)source.content_.get(i)).clone());
    }
  }

  /**
   * Binds the root element of the parsed document; setup performs no name check, which is
   * isMatch's job.
   */
  public void setup(Document doc) { setup(doc.getDocumentElement()); }
  public void setup(Element element) { init(element); }
  /**
   * Pops the front element from the caller's stack so the caller's loop can continue with the next
   * sibling.
   */
  public void setup(RStack rs) { init(rs.popElement()); }
  public void setup(File file) throws IOException, SAXException, ParserConfigurationException { setup(file.toURL()); }
  /**
   * Each parsing overload asks for a namespace-aware document, as matching and output compare
   * namespace URIs as well as local names.
   */
  public void setup(String uri) throws IOException, SAXException, ParserConfigurationException { setup(UJAXP.getDocument(uri, UJAXP.FLAG_NAMESPACE_AWARE)); }
  public void setup(URL url) throws IOException, SAXException, ParserConfigurationException { setup(UJAXP.getDocument(url, UJAXP.FLAG_NAMESPACE_AWARE)); }
  public void setup(InputStream in) throws IOException, SAXException, ParserConfigurationException { setup(UJAXP.getDocument(in, UJAXP.FLAG_NAMESPACE_AWARE)); }
  public void setup(InputSource is) throws IOException, SAXException, ParserConfigurationException { setup(UJAXP.getDocument(is, UJAXP.FLAG_NAMESPACE_AWARE)); }
  public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException { setup(UJAXP.getDocument(reader, UJAXP.FLAG_NAMESPACE_AWARE)); }

  /**
   * Reads the attributes first and then the children, using an RStack built over this element.
   */
  private void init(Element element) {
    xmlElement = element;
    RStack rs = new RStack(element);
    rNSContext_.declareNamespace(element);
    name_ = URelaxer.getAttributePropertyAsString(element, "name");
    cond_ = URelaxer.getAttributePropertyAsString(element, "cond");
    expr_ = URelaxer.getAttributePropertyAsString(element, "expr");
    classid_ = URelaxer.getAttributePropertyAsString(element, "classid");
    codebase_ = URelaxer.getAttributePropertyAsString(element, "codebase");
    data_ = URelaxer.getAttributePropertyAsString(element, "data");
    type_ = URelaxer.getAttributePropertyAsString(element, "type");
    codetype_ = URelaxer.getAttributePropertyAsString(element, "codetype");
    archive_ = URelaxer.getAttributePropertyAsString(element, "archive");
    fetchhint_ = URelaxer.getAttributePropertyAsString(element, "fetchhint");
    fetchtimeout_ = URelaxer.getAttributePropertyAsString(element, "fetchtimeout");
    maxage_ = URelaxer.getAttributePropertyAsString(element, "maxage");
    maxstale_ = URelaxer.getAttributePropertyAsString(element, "maxstale");
    content_.clear();
    // Each pass takes the first kind, in this fixed order, whose isMatch accepts the front of the
    // stack, and builds it from the stack. The pass then restarts at the top of the list. The
    // first child no kind accepts ends the loop, and it and any later siblings are not bound.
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
      else if (VxmlParam.isMatch(rs)) addContent(new VxmlParam(rs));
      else if (VxmlPrompt.isMatch(rs)) addContent(new VxmlPrompt(rs));
      else if (VxmlProperty.isMatch(rs)) addContent(new VxmlProperty(rs));
      else break;
    }
  }

  /**
   * A null value is added without a parent link; output and copying then call a method on it and
   * throw NullPointerException.
   */
  public void addContent(IVxmlObjectMixed value) {
    content_.add(value);
    if (value != null) value.rSetParentRNode(this);
  }

  /**
   * Delegates to the copy constructor, so Object.clone and its CloneNotSupportedException are
   * never involved.
   */
  public Object clone() { return new VxmlObject(this); }

  /**
   * The owner document comes from the parent, or is the parent itself when it is a Document. Under
   * DOM rules, adding a second root to a Document throws DOMException.
   */
  public void makeElement(Node parent) {
    Document doc = parent instanceof Document ? (Document)parent : parent.getOwnerDocument();
    Element element = doc.createElementNS(srNamespace, srLocalname);
    rNSContext_.setupNamespace(element);
    // Attributes are set in a fixed order from name to maxstale, whatever order the source element
    // had.
    if (name_ != null) URelaxer.setAttributePropertyByString(element, "name", name_);
    if (cond_ != null) URelaxer.setAttributePropertyByString(element, "cond", cond_);
    if (expr_ != null) URelaxer.setAttributePropertyByString(element, "expr", expr_);
    if (classid_ != null) URelaxer.setAttributePropertyByString(element, "classid", classid_);
    if (codebase_ != null) URelaxer.setAttributePropertyByString(element, "codebase", codebase_);
    if (data_ != null) URelaxer.setAttributePropertyByString(element, "data", data_);
    if (type_ != null) URelaxer.setAttributePropertyByString(element, "type", type_);
    if (codetype_ != null) URelaxer.setAttributePropertyByString(element, "codetype", codetype_);
    if (archive_ != null) URelaxer.setAttributePropertyByString(element, "archive", archive_);
    if (fetchhint_ != null) URelaxer.setAttributePropertyByString(element, "fetchhint", fetchhint_);
    if (fetchtimeout_ != null) URelaxer.setAttributePropertyByString(element, "fetchtimeout", fetchtimeout_);
    if (maxage_ != null) URelaxer.setAttributePropertyByString(element, "maxage", maxage_);
    if (maxstale_ != null) URelaxer.setAttributePropertyByString(element, "maxstale", maxstale_);
    // Each child appends its own node under the new element, in list order.
    for (int i = 0; i < content_.size(); i++) ((IVxmlObjectMixed)content_.get(i)).makeElement(element);
    // Appending last attaches a fully built element to the parent.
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
    // The document flag on the shared context is reset in finally, so a rendering error cannot
    // leave it set for later calls.
    try { makeTextElement(buffer); } finally { rNSContext_.setDocument(false); }
    return new String(buffer);
  }

  public void makeTextElement(StringBuffer buffer) {
    // The prefix is looked up once and used for both tags, so their qualified names match.
    String prefix = rNSContext_.getPrefixByUri(srNamespace);
    buffer.append("<");
    URelaxer.makeQName(prefix, srLocalname, buffer);
    rNSContext_.makeNSMappings(buffer);
    // Each value is escaped for a double-quoted attribute; a name of "a" appends a space followed
    // by name="a". Attributes appear in this fixed order.
    if (name_ != null) buffer.append(" name=\"").append(URelaxer.escapeAttrQuot(name_)).append("\"");
    if (cond_ != null) buffer.append(" cond=\"").append(URelaxer.escapeAttrQuot(cond_)).append("\"");
    if (expr_ != null) buffer.append(" expr=\"").append(URelaxer.escapeAttrQuot(expr_)).append("\"");
    if (classid_ != null) buffer.append(" classid=\"").append(URelaxer.escapeAttrQuot(classid_)).append("\"");
    if (codebase_ != null) buffer.append(" codebase=\"").append(URelaxer.escapeAttrQuot(codebase_)).append("\"");
    if (data_ != null) buffer.append(" data=\"").append(URelaxer.escapeAttrQuot(data_)).append("\"");
    if (type_ != null) buffer.append(" type=\"").append(URelaxer.escapeAttrQuot(type_)).append("\"");
    if (codetype_ != null) buffer.append(" codetype=\"").append(URelaxer.escapeAttrQuot(codetype_)).append("\"");
    if (archive_ != null) buffer.append(" archive=\"").append(URelaxer.escapeAttrQuot(archive_)).append("\"");
    if (fetchhint_ != null) buffer.append(" fetchhint=\"").append(URelaxer.escapeAttrQuot(fetchhint_)).append("\"");
    if (fetchtimeout_ != null) buffer.append(" fetchtimeout=\"").append(URelaxer.escapeAttrQuot(fetchtimeout_)).append("\"");
    if (maxage_ != null) buffer.append(" maxage=\"").append(URelaxer.escapeAttrQuot(maxage_)).append("\"");
    if (maxstale_ != null) buffer.append(" maxstale=\"").append(URelaxer.escapeAttrQuot(maxstale_)).append("\"");
    // The start tag is always closed here and an end tag always follows, even with no children, so
    // no self-closing form is written.
    buffer.append(">");
    for (int i = 0; i < content_.size(); i++) ((IVxmlObjectMixed)content_.get(i)).makeTextElement(buffer);
    buffer.append("</");
    URelaxer.makeQName(prefix, srLocalname, buffer);
    buffer.append(">");
  }

  /**
   * Both writer forms render the element fully in memory first; the Writer form propagates
   * IOException, while PrintWriter.print reports none.
   */
  public void makeTextElement(Writer w) throws IOException { StringBuffer buffer = new StringBuffer(); makeTextElement(buffer); w.write(buffer.toString()); }
  public void makeTextElement(PrintWriter w) { StringBuffer buffer = new StringBuffer(); makeTextElement(buffer); w.print(buffer.toString()); }
  /**
   * These do nothing: this element has no attribute form.
   */
  public void makeTextAttribute(StringBuffer buffer) {}
  public void makeTextAttribute(Writer buffer) throws IOException {}
  public void makeTextAttribute(PrintWriter buffer) {}

  public RNSContext rGetRNSContext() { return rNSContext_; }
  /**
   * A replaced context changes the prefixes and declarations of all later output.
   */
  public void rSetRNSContext(RNSContext rNSContext) { rNSContext_ = rNSContext; }
  public Element rGetElement() { return xmlElement; }

  public String toString() {
    try {
      return makeTextDocument();
    } catch (Exception ex) {
      // Any rendering exception yields Object's default class-name-and-hash text.
      return super.toString();
    }
  }

  /**
   * Double dispatch: the visitor's overload for this type decides the return value.
   */
  public boolean enter(IRVisitor rv) { return rv.enter(this); }
  public void leave(IRVisitor rv) { rv.leave(this); }
  public IRNode rGetParentRNode() { return parentRNode_; }
  public void rSetParentRNode(IRNode parent) { parentRNode_ = parent; }
  /**
   * The array is newly made, so writing to it leaves content_ alone; a child that is not an IRNode
   * makes toArray throw ArrayStoreException.
   */
  public IRNode[] rGetRNodes() { return (IRNode[])content_.toArray(new IRNode[content_.size()]); }

  /**
   * After the name check, accepted children are removed in any order, each removal restarting the
   * tests at VxmlAudio; true only if the stack ends empty. For a param followed by a noinput, pass
   * one removes the param and pass two hands the noinput to VxmlNoinput's own check. Pass three
   * finds nothing left, so the result is true.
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
      if (VxmlParam.isMatchHungry(rs)) continue;
      if (VxmlPrompt.isMatchHungry(rs)) continue;
      if (VxmlProperty.isMatchHungry(rs)) continue;
      break;
    }
    return rs.isEmptyElement();
  }

  /**
   * Peeks only; false when the stack has no element at its front.
   */
  public static boolean isMatch(RStack rs) {
    Element element = rs.peekElement();
    if (element == null) return false;
    return isMatch(element);
  }

  /**
   * The front element is removed only after a successful match, so a failed test leaves the stack
   * for the caller's next kind.
   */
  public static boolean isMatchHungry(RStack rs) {
    Element element = rs.peekElement();
    if (element == null) return false;
    if (!isMatch(element)) return false;
    rs.popElement();
    return true;
  }

  private static final String srLocalname = "object";
  private static final String srNamespace = "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML";
}
