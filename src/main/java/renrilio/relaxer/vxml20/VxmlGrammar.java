/*
 * Maps a grammar element to an object with fourteen optional string attributes and an ordered list
 * of children, and writes it back as DOM nodes or text. Every setup overload ends in init, which
 * reads the attributes by name. init then builds children while one of four types (VxmlMetaSrgs,
 * VxmlLexicon, VxmlRule, VxmlAlias) accepts the next child element. The static match methods apply
 * the same four alternatives greedily to decide whether an element is a grammar at all. A parent
 * uses them to peek before building one through the RStack constructor, which pops the element.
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

// Binds the VXML element <grammar>.
public class VxmlGrammar
    implements IRNSContainer, IRVisitable, IRNode,
      IVxmlFormChoice, IVxmlFieldMixed, IVxmlFieldMixedChoice, IVxmlRecordMixed,
      IVxmlRecordMixedChoice, IVxmlTransferMixed, IVxmlTransferMixedChoice, IVxmlChoiceMixed,
      IVxmlChoiceMixedChoice,
      Serializable, Cloneable
{
  /**
   * Namespace context filled by init and read by both output methods; the copy path leaves it
   * untouched.
   */
  private RNSContext rNSContext_ = new RNSContext(this, srNamespace);
  private String scope_;
  private String src_;
  private String type_;
  private String weight_;
  private String fetchhint_;
  private String fetchtimeout_;
  private String maxage_;
  private String maxstale_;
  /**
   * Holds the attribute named tag-format; the field drops the hyphen, but every read and write
   * uses the hyphenated name.
   */
  private String tagFormat_;
  private String base_;
  private String version_;
  private String lang_;
  private String root_;
  private String mode_;
  /**
   * Children in document order, each implementing IVxmlGrammarChoice; this order is the order both
   * output paths emit.
   */
  private List content_ = new ArrayList();
  private Element xmlElement;
  private IRNode parentRNode_;

  public VxmlGrammar() {}
  public VxmlGrammar(VxmlGrammar source) { setup(source); }
  public VxmlGrammar(RStack rs) { setup(rs); }

  /**
   * Copies all fourteen attribute strings and deep-clones each child. addContent re-parents each
   * clone to this object, so nothing in the copy points back at source.
   */
  public void setup(VxmlGrammar source) {
    scope_ = source.scope_;
    src_ = source.src_;
    type_ = source.type_;
    weight_ = source.weight_;
    fetchhint_ = source.fetchhint_;
    fetchtimeout_ = source.fetchtimeout_;
    maxage_ = source.maxage_;
    maxstale_ = source.maxstale_;
    tagFormat_ = source.tagFormat_;
    base_ = source.base_;
    version_ = source.version_;
    lang_ = source.lang_;
    root_ = source.root_;
    mode_ = source.mode_;
    content_.clear();
    for (int i = 0; i < source.content_.size(); i++) {
      addContent((IVxmlGrammarChoice)((IVxmlGrammarChoice)source.content_.get(i)).clone());
    }
  }

  public void setup(Document doc) { setup(doc.getDocumentElement()); }
  public void setup(Element element) { init(element); }
  /**
   * Popping consumes the element from the parent's stack, which advances the parent's parsing
   * loop.
   */
  public void setup(RStack rs) { init(rs.popElement()); }
  public void setup(File file) throws IOException, SAXException, ParserConfigurationException { setup(file.toURL()); }
  public void setup(String uri) throws IOException, SAXException, ParserConfigurationException { setup(UJAXP.getDocument(uri, UJAXP.FLAG_NAMESPACE_AWARE)); }
  public void setup(URL url) throws IOException, SAXException, ParserConfigurationException { setup(UJAXP.getDocument(url, UJAXP.FLAG_NAMESPACE_AWARE)); }
  public void setup(InputStream in) throws IOException, SAXException, ParserConfigurationException { setup(UJAXP.getDocument(in, UJAXP.FLAG_NAMESPACE_AWARE)); }
  public void setup(InputSource is) throws IOException, SAXException, ParserConfigurationException { setup(UJAXP.getDocument(is, UJAXP.FLAG_NAMESPACE_AWARE)); }
  /**
   * The parsing overloads all go through a namespace-aware UJAXP parse into setup(Document), then
   * into init with the root element.
   */
  public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException { setup(UJAXP.getDocument(reader, UJAXP.FLAG_NAMESPACE_AWARE)); }

  private void init(Element element) {
    xmlElement = element;
    // Stack over the grammar's children that each child constructor pops from as it is built.
    RStack rs = new RStack(element);
    rNSContext_.declareNamespace(element);
    // Attributes are read in the same order they are declared and written; a null result is stored
    // and later skipped on output.
    scope_ = URelaxer.getAttributePropertyAsString(element, "scope");
    src_ = URelaxer.getAttributePropertyAsString(element, "src");
    type_ = URelaxer.getAttributePropertyAsString(element, "type");
    weight_ = URelaxer.getAttributePropertyAsString(element, "weight");
    fetchhint_ = URelaxer.getAttributePropertyAsString(element, "fetchhint");
    fetchtimeout_ = URelaxer.getAttributePropertyAsString(element, "fetchtimeout");
    maxage_ = URelaxer.getAttributePropertyAsString(element, "maxage");
    maxstale_ = URelaxer.getAttributePropertyAsString(element, "maxstale");
    tagFormat_ = URelaxer.getAttributePropertyAsString(element, "tag-format");
    base_ = URelaxer.getAttributePropertyAsString(element, "base");
    version_ = URelaxer.getAttributePropertyAsString(element, "version");
    lang_ = URelaxer.getAttributePropertyAsString(element, "lang");
    root_ = URelaxer.getAttributePropertyAsString(element, "root");
    mode_ = URelaxer.getAttributePropertyAsString(element, "mode");
    // Clearing first makes a repeated setup replace earlier children instead of adding to them.
    content_.clear();
    // Each pass tries VxmlMetaSrgs first and VxmlAlias last, and builds the first type that
    // accepts the next child. For children rule, rule, alias, the list ends with two VxmlRule
    // entries and then one VxmlAlias. The first child that none of the four accepts ends the loop.
    for (;;) {
      if (VxmlMetaSrgs.isMatch(rs)) addContent(new VxmlMetaSrgs(rs));
      else if (VxmlLexicon.isMatch(rs)) addContent(new VxmlLexicon(rs));
      else if (VxmlRule.isMatch(rs)) addContent(new VxmlRule(rs));
      else if (VxmlAlias.isMatch(rs)) addContent(new VxmlAlias(rs));
      else break;
    }
  }

  /**
   * Appends in order; a null value is stored without a parent link.
   */
  public void addContent(IVxmlGrammarChoice value) {
    content_.add(value);
    if (value != null) value.rSetParentRNode(this);
  }

  public Object clone() { return new VxmlGrammar(this); }

  /**
   * Uses parent's owner document, or parent itself when it is the Document. Attributes come first,
   * then each child appends itself, and the whole subtree is attached to parent last.
   */
  public void makeElement(Node parent) {
    Document doc = parent instanceof Document ? (Document)parent : parent.getOwnerDocument();
    Element element = doc.createElementNS(srNamespace, srLocalname);
    rNSContext_.setupNamespace(element);
    if (scope_ != null) URelaxer.setAttributePropertyByString(element, "scope", scope_);
    if (src_ != null) URelaxer.setAttributePropertyByString(element, "src", src_);
    if (type_ != null) URelaxer.setAttributePropertyByString(element, "type", type_);
    if (weight_ != null) URelaxer.setAttributePropertyByString(element, "weight", weight_);
    if (fetchhint_ != null) URelaxer.setAttributePropertyByString(element, "fetchhint", fetchhint_);
    if (fetchtimeout_ != null) URelaxer.setAttributePropertyByString(element, "fetchtimeout", fetchtimeout_);
    if (maxage_ != null) URelaxer.setAttributePropertyByString(element, "maxage", maxage_);
    if (maxstale_ != null) URelaxer.setAttributePropertyByString(element, "maxstale", maxstale_);
    if (tagFormat_ != null) URelaxer.setAttributePropertyByString(element, "tag-format", tagFormat_);
    if (base_ != null) URelaxer.setAttributePropertyByString(element, "base", base_);
    if (version_ != null) URelaxer.setAttributePropertyByString(element, "version", version_);
    if (lang_ != null) URelaxer.setAttributePropertyByString(element, "lang", lang_);
    if (root_ != null) URelaxer.setAttributePropertyByString(element, "root", root_);
    if (mode_ != null) URelaxer.setAttributePropertyByString(element, "mode", mode_);
    for (int i = 0; i < content_.size(); i++) ((IVxmlGrammarChoice)content_.get(i)).makeElement(element);
    parent.appendChild(element);
  }

  public Document makeDocument() throws ParserConfigurationException {
    Document doc = UJAXP.makeDocument();
    makeElement(doc);
    return doc;
  }

  /**
   * Document mode is on only while the text is built, and finally turns it off even when building
   * throws.
   */
  public String makeTextDocument() {
    StringBuffer buffer = new StringBuffer();
    rNSContext_.setDocument(true);
    try { makeTextElement(buffer); } finally { rNSContext_.setDocument(false); }
    return new String(buffer);
  }

  /**
   * The prefix is looked up once and reused for the start and end tags so they agree; the end tag
   * is written even with no children.
   */
  public void makeTextElement(StringBuffer buffer) {
    String prefix = rNSContext_.getPrefixByUri(srNamespace);
    buffer.append("<");
    URelaxer.makeQName(prefix, srLocalname, buffer);
    rNSContext_.makeNSMappings(buffer);
    if (scope_ != null) buffer.append(" scope=\"").append(URelaxer.escapeAttrQuot(scope_)).append("\"");
    if (src_ != null) buffer.append(" src=\"").append(URelaxer.escapeAttrQuot(src_)).append("\"");
    if (type_ != null) buffer.append(" type=\"").append(URelaxer.escapeAttrQuot(type_)).append("\"");
    if (weight_ != null) buffer.append(" weight=\"").append(URelaxer.escapeAttrQuot(weight_)).append("\"");
    if (fetchhint_ != null) buffer.append(" fetchhint=\"").append(URelaxer.escapeAttrQuot(fetchhint_)).append("\"");
    if (fetchtimeout_ != null) buffer.append(" fetchtimeout=\"").append(URelaxer.escapeAttrQuot(fetchtimeout_)).append("\"");
    if (maxage_ != null) buffer.append(" maxage=\"").append(URelaxer.escapeAttrQuot(maxage_)).append("\"");
    if (maxstale_ != null) buffer.append(" maxstale=\"").append(URelaxer.escapeAttrQuot(maxstale_)).append("\"");
    // Written under the hyphenated name, matching what init read.
    if (tagFormat_ != null) buffer.append(" tag-format=\"").append(URelaxer.escapeAttrQuot(tagFormat_)).append("\"");
    if (base_ != null) buffer.append(" base=\"").append(URelaxer.escapeAttrQuot(base_)).append("\"");
    if (version_ != null) buffer.append(" version=\"").append(URelaxer.escapeAttrQuot(version_)).append("\"");
    if (lang_ != null) buffer.append(" lang=\"").append(URelaxer.escapeAttrQuot(lang_)).append("\"");
    if (root_ != null) buffer.append(" root=\"").append(URelaxer.escapeAttrQuot(root_)).append("\"");
    if (mode_ != null) buffer.append(" mode=\"").append(URelaxer.escapeAttrQuot(mode_)).append("\"");
    buffer.append(">");
    // Each child writes its own markup into the same buffer, in list order.
    for (int i = 0; i < content_.size(); i++) ((IVxmlGrammarChoice)content_.get(i)).makeTextElement(buffer);
    buffer.append("</");
    URelaxer.makeQName(prefix, srLocalname, buffer);
    buffer.append(">");
  }

  /**
   * Both writer overloads build the whole text in memory and write it in one call.
   */
  public void makeTextElement(Writer w) throws IOException { StringBuffer buffer = new StringBuffer(); makeTextElement(buffer); w.write(buffer.toString()); }
  public void makeTextElement(PrintWriter w) { StringBuffer buffer = new StringBuffer(); makeTextElement(buffer); w.print(buffer.toString()); }
  public void makeTextAttribute(StringBuffer buffer) {}
  public void makeTextAttribute(Writer buffer) throws IOException {}
  public void makeTextAttribute(PrintWriter buffer) {}

  public RNSContext rGetRNSContext() { return rNSContext_; }
  /**
   * Replacing the context affects every later serialization of this element.
   */
  public void rSetRNSContext(RNSContext rNSContext) { rNSContext_ = rNSContext; }
  public Element rGetElement() { return xmlElement; }

  /**
   * Returns the Object form if serialization throws.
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
   * Returns a new array of the children in list order; changing it does not change content_.
   */
  public IRNode[] rGetRNodes() { return (IRNode[])content_.toArray(new IRNode[content_.size()]); }

  /**
   * Name and namespace must match. The four alternatives then consume children greedily, starting
   * again from VxmlMetaSrgs after each one. No attribute is required, so the result rests on the
   * child check and isEmptyElement alone.
   */
  public static boolean isMatch(Element e) {
    if (!URelaxer2.isTargetElement(e, srNamespace, srLocalname)) return false;
    RStack rs = new RStack(e);
    for (;;) {
      if (VxmlMetaSrgs.isMatchHungry(rs)) continue;
      if (VxmlLexicon.isMatchHungry(rs)) continue;
      if (VxmlRule.isMatchHungry(rs)) continue;
      if (VxmlAlias.isMatchHungry(rs)) continue;
      break;
    }
    return rs.isEmptyElement();
  }

  /**
   * Peeks without consuming, so several types can be tried at the same position.
   */
  public static boolean isMatch(RStack rs) {
    Element element = rs.peekElement();
    if (element == null) return false;
    return isMatch(element);
  }

  /**
   * Pops the element only when isMatch accepts it; otherwise the stack is left as it was.
   */
  public static boolean isMatchHungry(RStack rs) {
    Element element = rs.peekElement();
    if (element == null) return false;
    if (!isMatch(element)) return false;
    rs.popElement();
    return true;
  }

  private static final String srLocalname = "grammar";
  private static final String srNamespace = "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML";
}
