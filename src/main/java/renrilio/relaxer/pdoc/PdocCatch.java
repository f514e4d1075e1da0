/*
 * Represents a catch element with event and next attributes and no child content, read from DOM or
 * parsed sources and written back as DOM or markup. Every parsing path ends in init, which records
 * the source element and reads both attributes. makeElement and the makeTextElement overloads emit
 * each attribute only when its field is non-null, and never put anything inside the element.
 * isMatch requires next but not event, which fits the no-argument constructor: it sets next and
 * leaves event null.
 */
package renrilio.relaxer.pdoc;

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

/** PdocCatch consists of empty. */

public class PdocCatch implements Serializable, Cloneable {

        /**             @attribute event
         */

  private String event_;
        /**             @attribute next
         */
  private String next_;


  /**
   * Set only by init, so objects built from scratch or by copying return null from rGetElement.
   */
  private Element xmlElement;

  /**
   * Only next gets a value, so a new catch is written with a next attribute and no event
   * attribute.
   */
  public PdocCatch () {
    next_ = "";
  }

  public PdocCatch (PdocCatch source) {
    setup(source);
  }

  public PdocCatch (RStack xstack) {
    setup(xstack);
  }

  public PdocCatch (Document xdocument) {
    setup(xdocument.getDocumentElement());
  }

  public PdocCatch (Element xelement) {
    setup(xelement);
  }

  public PdocCatch (File xfile) throws IOException,
    SAXException,
    ParserConfigurationException {
    setup(xfile);
  }

  public PdocCatch (String xuri) throws IOException,
    SAXException,
    ParserConfigurationException  {
    setup(xuri);
  }

  public PdocCatch (URL xurl) throws IOException,
    SAXException,
    ParserConfigurationException {
    setup(xurl);
  }

  public PdocCatch (InputStream xin) throws IOException,
    SAXException,
    ParserConfigurationException {
    setup(xin);
  }

  public PdocCatch (InputSource xis) throws IOException,
    SAXException,
    ParserConfigurationException {
    setup(xis);
  }

  public PdocCatch (Reader xreader) throws IOException,
    SAXException,
    ParserConfigurationException {
    setup(xreader);
  }

  /**
   * Copies both attribute strings but not xmlElement.
   */
  public void setup (PdocCatch source) {
    event_ = source.event_;
    next_ = source.next_;
  }

  public void setup (Document xdocument) {
    setup(xdocument.getDocumentElement());
  }

  public void setup (Element xelement) {
    init(xelement);
  }

  /**
   * Pops the element, so the caller's stack moves past this catch.
   */
  public void setup (RStack xstack) {
    init(xstack.popElement());
  }

  /**
   * Both attributes are replaced on every call, so reading into an existing object discards values
   * set earlier.
   */
  private void init (Element xelement) {
      xmlElement = xelement;
    event_ = URelaxer.getAttributePropertyAsString(xelement, "event");
    next_ = URelaxer.getAttributePropertyAsString(xelement, "next");
  }

  public Object clone () {
    return new PdocCatch(this);
  }

  /**
   * When xparent is a Document, the element becomes its root; otherwise it is created in the owner
   * document. No child nodes are ever added.
   */
  public void makeElement (Node xparent) {
    Document xdoc = (xparent instanceof Document)  ?
      (Document) xparent : xparent.getOwnerDocument();
    Element xelement = xdoc.createElement("catch");
    if (event_ != null) {
	URelaxer.setAttributePropertyByString(xelement, "event", event_);
    }
    if (next_ != null) {
	URelaxer.setAttributePropertyByString(xelement, "next", next_);
    }
    xparent.appendChild(xelement);
  }

  public void setup (File xfile) throws IOException,
                                 SAXException,
                                 ParserConfigurationException {
    // Converts the file to a URL and continues through the URL overload.
    setup(xfile.toURL());
  }

  public void setup (String xuri) throws IOException,
                                 SAXException,
                                 ParserConfigurationException  {
    // Every source overload parses into a Document and hands its root element to init, which does
    // not check the element name.
    setup(UJAXP.getDocument(xuri, 0));
  }

  public void setup (URL xurl) throws IOException,
                               SAXException,
                               ParserConfigurationException {
    setup(UJAXP.getDocument(xurl, 0));
  }

  public void setup (InputStream xin) throws IOException,
                                     SAXException,
                                     ParserConfigurationException {
    setup(UJAXP.getDocument(xin, 0));
  }

  public void setup (InputSource xis) throws IOException,
                                     SAXException,
                                     ParserConfigurationException {
    setup(UJAXP.getDocument(xis, 0));
  }

  public void setup (Reader xreader) throws IOException,
                                     SAXException,
                                     ParserConfigurationException {
    setup(UJAXP.getDocument(xreader, 0));
  }

  /**
   * Builds a fresh document whose root is this catch, via makeElement.
   */
  public Document makeDocument () throws ParserConfigurationException {
    Document xdoc = UJAXP.makeDocument();
    makeElement(xdoc);
    return xdoc;
  }

  public String getEvent () {
    return event_;
  }

  public void setEvent (String value) {
    event_ = value;
  }

  public String getNext () {
    return next_;
  }

  public void setNext (String value) {
    next_ = value;
  }

  public Element rGetElement () {
      return xmlElement;
  }

  public String makeTextDocument() {
      StringBuffer xbuffer = new StringBuffer();
      makeTextElement(xbuffer);
      return new String(xbuffer);
  }

  /**
   * Writes event and then next, each escaped with escapeAttrQuot and only when non-null. The
   * element is then closed at once, since a catch has no content.
   */
  public void makeTextElement(StringBuffer xbuffer) {
      xbuffer.append("<catch");
      if (event_ != null) {
          xbuffer.append(" event=\"");
          xbuffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getEvent())));
          xbuffer.append("\"");
      }
      if (next_ != null) {
          xbuffer.append(" next=\"");
          xbuffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getNext())));
          xbuffer.append("\"");
      }
      xbuffer.append(">");

      xbuffer.append("</catch>");
  }

  /**
   * Same output sent to a Writer; an IOException can leave the element partly written.
   */
  public void makeTextElement(Writer xbuffer) throws IOException {
      xbuffer.write("<catch");
      if (event_ != null) {
          xbuffer.write(" event=\"");
          xbuffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getEvent())));
          xbuffer.write("\"");
      }
      if (next_ != null) {
          xbuffer.write(" next=\"");
          xbuffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getNext())));
          xbuffer.write("\"");
      }
      xbuffer.write(">");

      xbuffer.write("</catch>");
  }

  /**
   * Same output for a PrintWriter, which records write errors instead of throwing them.
   */
  public void makeTextElement(PrintWriter xbuffer) {
      xbuffer.print("<catch");
      if (event_ != null) {
          xbuffer.print(" event=\"");
          xbuffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getEvent())));
          xbuffer.print("\"");
      }
      if (next_ != null) {
          xbuffer.print(" next=\"");
          xbuffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getNext())));
          xbuffer.print("\"");
      }
      xbuffer.print(">");

      xbuffer.print("</catch>");
  }

  public void makeTextAttribute(StringBuffer xbuffer) {
  }

  public void makeTextAttribute(Writer xbuffer) throws IOException {
  }

  public void makeTextAttribute(PrintWriter xbuffer) {
  }

  public String getEventAsString() {
	  return URelaxer.getString(getEvent());
  }

  public String getNextAsString() {
	  return URelaxer.getString(getNext());
  }

  public void setEventByString(String xvalue) {
	  setEvent(xvalue);
  }

  public void setNextByString(String xvalue) {
	  setNext(xvalue);
  }


  /**
   * If building the text throws any exception, falls back to Object.toString.
   */
  public String toString() {
      try {
          return makeTextDocument();
      } catch (Exception xexception) {
          return (super.toString());
      }
  }

  /**
   * Needs the name catch and a next attribute, and then an empty RStack. A catch with event but no
   * next fails, and one with next but no event passes.
   */
  static public boolean isMatch (Element element) {
    boolean $match$ = false;
    if (URelaxer.isTargetElement(element, "catch") == false) {
      return false;
    }
    RStack target = new RStack(element);
    $match$ = false;
    if (URelaxer.hasAttributeHungry(target, "next") == false) {
	return false;
    }
    $match$ = true;
    if (target.isEmptyElement() == false) {
      return false;
    }
    return true;
  }

  /**
   * Only peeks, so the stack is unchanged; an empty stack gives false.
   */
  static public boolean isMatch (RStack xstack) {
    Element element = xstack.peekElement();
    if (element == null) {
      return false;
    }
    return isMatch(element);
  }

  /**
   * Pops only on a match, so on false the caller can try another type against the same element.
   */
  static public boolean isMatchHungry (RStack xstack) {
    Element element = xstack.peekElement();
    if (element == null) {
      return false;
    }
    if (isMatch(element) == true) {
      xstack.popElement();
      return true;
    }
    return false;
  }
}
