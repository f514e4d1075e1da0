/*
 * Extends the mixed interface with whole-document handling: a node can be filled from a DOM
 * Document or Element, or parsed from a file, URI string, URL, stream, SAX InputSource or Reader.
 * It can also produce a new DOM Document or a text document. makeElement and setup(RStack) are
 * inherited unchanged.
 */
package renrilio.relaxer.vxml20;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public interface IVxmlChoiceMixedChoice extends IRVisitable, IRNode, IVxmlChoiceMixed {

  @Override
  public void makeTextElement(StringBuffer buf);
  @Override
  public void makeTextElement(java.io.Writer writer) throws java.io.IOException;
  @Override
  public void makeTextElement(java.io.PrintWriter writer);
  @Override
  public void makeTextAttribute(StringBuffer buf);
  @Override
  public void makeTextAttribute(java.io.Writer writer) throws java.io.IOException;
  @Override
  public void makeTextAttribute(java.io.PrintWriter writer);
  /**
   * These two DOM overloads declare no checked exceptions, so a caller that already holds a tree
   * needs no try block.
   */
  public void setup(Document doc);
  public void setup(Element element);
  /**
   * Each source-based setup declares IOException, SAXException and ParserConfigurationException,
   * the checked exceptions of JAXP DocumentBuilder creation and parsing, so callers must handle
   * all three.
   */
  public void setup(java.io.File file)
    throws java.io.IOException,
           org.xml.sax.SAXException,
           javax.xml.parsers.ParserConfigurationException;
  public void setup(String uri)
    throws java.io.IOException,
           org.xml.sax.SAXException,
           javax.xml.parsers.ParserConfigurationException;
  public void setup(java.net.URL url)
    throws java.io.IOException,
           org.xml.sax.SAXException,
           javax.xml.parsers.ParserConfigurationException;
  public void setup(java.io.InputStream in)
    throws java.io.IOException,
           org.xml.sax.SAXException,
           javax.xml.parsers.ParserConfigurationException;
  public void setup(org.xml.sax.InputSource inputSource)
    throws java.io.IOException,
           org.xml.sax.SAXException,
           javax.xml.parsers.ParserConfigurationException;
  public void setup(java.io.Reader reader)
    throws java.io.IOException,
           org.xml.sax.SAXException,
           javax.xml.parsers.ParserConfigurationException;
  public Document makeDocument() throws javax.xml.parsers.ParserConfigurationException;
  /**
   * rGetRNSContext and rSetRNSContext form a getter and setter pair for the node's RNSContext.
   */
  public RNSContext rGetRNSContext();
  public void rSetRNSContext(RNSContext context);
  public Element rGetElement();
  public String makeTextDocument();
}
// end of IVxmlChoiceMixedChoice.java
