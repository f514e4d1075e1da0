/*
 * Maps a <disconnect> element, which carries no attributes or children, to an object and back. All
 * input paths end in init, which only records the element and its namespace declarations; output
 * goes to a DOM node through makeElement or to text through makeTextElement, and the static
 * isMatch methods test an element without building one. rNSContext_ is the namespace state that
 * both sides use.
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

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

// Binds the VXML element <disconnect>.
public class VxmlDisconnect
    implements IRNSContainer, IRVisitable, IRNode,
      IVxmlBlockMixed, IVxmlBlockMixedChoice, IVxmlCatchMixed, IVxmlCatchMixedChoice,
      IVxmlErrorMixed, IVxmlErrorMixedChoice, IVxmlFilledMixed, IVxmlFilledMixedChoice,
      IVxmlHelpMixed, IVxmlHelpMixedChoice, IVxmlIfMixed, IVxmlIfMixedChoice, IVxmlNoinputMixed,
      IVxmlNoinputMixedChoice, IVxmlNomatchMixed, IVxmlNomatchMixedChoice,
      Serializable, Cloneable
{
  /**
   * Namespace context filled by init and read by output; rSetRNSContext can swap it, which changes
   * later prefixes.
   */
  private RNSContext rNSContext_ = new RNSContext(this, srNamespace);
  /**
   * Element last bound by init; null for objects from the no-argument or copy constructor.
   */
  private Element xmlElement;
  private IRNode parentRNode_;

  public VxmlDisconnect() {}
  public VxmlDisconnect(VxmlDisconnect source) { setup(source); }
  public VxmlDisconnect(RStack rs) { setup(rs); }

  /**
   * Empty because the type holds no data; a copy gets its own fresh context and no element or
   * parent.
   */
  public void setup(VxmlDisconnect source) {
  }

  public void setup(Document doc) { setup(doc.getDocumentElement()); }
  public void setup(Element element) { init(element); }
  /**
   * Pops the element off rs, so the caller's stack has advanced past it.
   */
  public void setup(RStack rs) { init(rs.popElement()); }
  public void setup(File file) throws IOException, SAXException, ParserConfigurationException { setup(file.toURL()); }
  /**
   * Parsing overloads are namespace-aware and bind the root element; I/O and parse failures
   * propagate as declared.
   */
  public void setup(String uri) throws IOException, SAXException, ParserConfigurationException { setup(UJAXP.getDocument(uri, UJAXP.FLAG_NAMESPACE_AWARE)); }
  public void setup(URL url) throws IOException, SAXException, ParserConfigurationException { setup(UJAXP.getDocument(url, UJAXP.FLAG_NAMESPACE_AWARE)); }
  public void setup(InputStream in) throws IOException, SAXException, ParserConfigurationException { setup(UJAXP.getDocument(in, UJAXP.FLAG_NAMESPACE_AWARE)); }
  public void setup(InputSource is) throws IOException, SAXException, ParserConfigurationException { setup(UJAXP.getDocument(is, UJAXP.FLAG_NAMESPACE_AWARE)); }
  public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException { setup(UJAXP.getDocument(reader, UJAXP.FLAG_NAMESPACE_AWARE)); }

  /**
   * Records namespace declarations only; attributes and children are not read.
   */
  private void init(Element element) {
    xmlElement = element;
    rNSContext_.declareNamespace(element);
  }

  public Object clone() { return new VxmlDisconnect(this); }

  /**
   * Works with a Document or any node inside one, creating the element in that document and
   * appending it as the last child of parent.
   */
  public void makeElement(Node parent) {
    Document doc = parent instanceof Document ? (Document)parent : parent.getOwnerDocument();
    Element element = doc.createElementNS(srNamespace, srLocalname);
    rNSContext_.setupNamespace(element);
    parent.appendChild(element);
  }

  public Document makeDocument() throws ParserConfigurationException {
    Document doc = UJAXP.makeDocument();
    makeElement(doc);
    return doc;
  }

  /**
   * Document mode is reset in finally, so a failed rendering does not leave the context changed.
   */
  public String makeTextDocument() {
    StringBuffer buffer = new StringBuffer();
    rNSContext_.setDocument(true);
    try { makeTextElement(buffer); } finally { rNSContext_.setDocument(false); }
    return new String(buffer);
  }

  /**
   * Writes an empty start and end tag pair with the same prefix, never a self-closing tag.
   */
  public void makeTextElement(StringBuffer buffer) {
    String prefix = rNSContext_.getPrefixByUri(srNamespace);
    buffer.append("<");
    URelaxer.makeQName(prefix, srLocalname, buffer);
    rNSContext_.makeNSMappings(buffer);
    buffer.append(">");
    buffer.append("</");
    URelaxer.makeQName(prefix, srLocalname, buffer);
    buffer.append(">");
  }

  /**
   * Renders into a buffer first and writes once.
   */
  public void makeTextElement(Writer w) throws IOException { StringBuffer buffer = new StringBuffer(); makeTextElement(buffer); w.write(buffer.toString()); }
  public void makeTextElement(PrintWriter w) { StringBuffer buffer = new StringBuffer(); makeTextElement(buffer); w.print(buffer.toString()); }
  /**
   * No-op: nothing to render as an attribute.
   */
  public void makeTextAttribute(StringBuffer buffer) {}
  public void makeTextAttribute(Writer buffer) throws IOException {}
  public void makeTextAttribute(PrintWriter buffer) {}

  public RNSContext rGetRNSContext() { return rNSContext_; }
  public void rSetRNSContext(RNSContext rNSContext) { rNSContext_ = rNSContext; }
  public Element rGetElement() { return xmlElement; }

  /**
   * Falls back to Object.toString when rendering throws.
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
   * New empty array each call; there are no child nodes.
   */
  public IRNode[] rGetRNodes() { return new IRNode[0]; }

  /**
   * Matches on name and namespace plus rs.isEmptyElement() over a fresh stack with nothing
   * consumed.
   */
  public static boolean isMatch(Element e) {
    if (!URelaxer2.isTargetElement(e, srNamespace, srLocalname)) return false;
    RStack rs = new RStack(e);
    return rs.isEmptyElement();
  }

  public static boolean isMatch(RStack rs) {
    Element element = rs.peekElement();
    if (element == null) return false;
    return isMatch(element);
  }

  /**
   * Removes the element only when it matches, so failed tests leave rs as it was.
   */
  public static boolean isMatchHungry(RStack rs) {
    Element element = rs.peekElement();
    if (element == null) return false;
    if (!isMatch(element)) return false;
    rs.popElement();
    return true;
  }

  private static final String srLocalname = "disconnect";
  private static final String srNamespace = "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML";
}
