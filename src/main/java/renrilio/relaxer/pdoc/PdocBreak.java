/*
 * Represents a break element with text content and optional length and bargein attributes,
 * converting between DOM, parsed sources and hand-built markup. The parsing overloads all end in
 * init, which stores the source element and reads the content and both attributes; makeElement,
 * makeDocument and the makeTextElement overloads write them back. The attributes are held as
 * nullable Double and Boolean objects: null means absent, so output skips that attribute, while
 * the primitive getters substitute a default. isMatch checks only the element name and whether the
 * stack is empty, not either attribute.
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

/** PdocBreak consists of #PCDATA. */

public class PdocBreak implements Serializable, Cloneable, IPdocAddChoice {

	/**
	 * Text content of the element: read by init, set as the element text by makeElement, and
	 * escaped with escapeCharData by the text writers.
	 */
	private String content_;
        /**             @attribute length
         */
  private Double length_ = new Double(0);
        /**             @attribute bargein
         */
   private Boolean bargein_ = Boolean.TRUE;


  /**
   * Set only in init, so objects built by the no-argument or copy constructor return null from
   * rGetElement.
   */
  private Element xmlElement;

  /**
   * Leaves content null and keeps the field defaults of length 0 and bargein true. Both attributes
   * are therefore written on output until they are set to null.
   */
  public PdocBreak () {
  }

  public PdocBreak (PdocBreak source) {
    setup(source);
  }

  public PdocBreak (RStack xstack) {
    setup(xstack);
  }

  public PdocBreak (Document xdocument) {
    setup(xdocument.getDocumentElement());
  }

  public PdocBreak (Element xelement) {
    setup(xelement);
  }

  public PdocBreak (File xfile) throws IOException,
    SAXException,
    ParserConfigurationException {
    setup(xfile);
  }

  public PdocBreak (String xuri) throws IOException,
    SAXException,
    ParserConfigurationException  {
    setup(xuri);
  }

  public PdocBreak (URL xurl) throws IOException,
    SAXException,
    ParserConfigurationException {
    setup(xurl);
  }

  public PdocBreak (InputStream xin) throws IOException,
    SAXException,
    ParserConfigurationException {
    setup(xin);
  }

  public PdocBreak (InputSource xis) throws IOException,
    SAXException,
    ParserConfigurationException {
    setup(xis);
  }

  public PdocBreak (Reader xreader) throws IOException,
    SAXException,
    ParserConfigurationException {
    setup(xreader);
  }

  /**
   * Shares the source's content string and its Double and Boolean objects. These are immutable, so
   * a setter on either object replaces a value rather than changing the shared one.
   */
  public void setup (PdocBreak source) {
    content_ = source.content_;
    length_ = source.length_;
    bargein_ = source.bargein_;
  }

  public void setup (Document xdocument) {
    setup(xdocument.getDocumentElement());
  }

  public void setup (Element xelement) {
    init(xelement);
  }

  public void setup (RStack xstack) {
    init(xstack.popElement());
  }

  /**
   * Overwrites all three fields from the element. Whatever the URelaxer readers return for an
   * absent attribute replaces the defaults set at construction.
   */
  private void init (Element xelement) {
      xmlElement = xelement;
    content_ = URelaxer.getElementPropertyAsString(xelement);
    length_ = URelaxer.getAttributePropertyAsDoubleObject(xelement, "length");
    bargein_ = URelaxer.getAttributePropertyAsBooleanObject(xelement, "bargein");
  }

  public Object clone () {
    return new PdocBreak(this);
  }

  /**
   * Each attribute is added only when its field is non-null. The element is appended to xparent,
   * and becomes the document element when xparent is a Document.
   */
  public void makeElement (Node xparent) {
    Document xdoc = (xparent instanceof Document)  ?
      (Document) xparent : xparent.getOwnerDocument();
    Element xelement = xdoc.createElement("break");
    URelaxer.setElementPropertyByString(xelement, content_);
    if (length_ != null) {
	URelaxer.setAttributePropertyByDouble(xelement, "length", length_);
    }
    if (bargein_ != null) {
	URelaxer.setAttributePropertyByBoolean(xelement, "bargein", bargein_);
    }
    xparent.appendChild(xelement);
  }

  public void setup (File xfile) throws IOException,
                                 SAXException,
                                 ParserConfigurationException {
    setup(xfile.toURL());
  }

  public void setup (String xuri) throws IOException,
                                 SAXException,
                                 ParserConfigurationException  {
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

  public Document makeDocument () throws ParserConfigurationException {
    Document xdoc = UJAXP.makeDocument();
    makeElement(xdoc);
    return xdoc;
  }

        /**     #PCDATA     */
  public String getContent () {
    return content_;
  }

  public void setContent (String value) {
    content_ = value;
  }

        /**
         * @attribute length
         */
    public double getLength() {
	// A null length reads as 0, so here an absent attribute cannot be told apart from a stored 0;
	// checkLength or getLengthAsDouble can tell them apart.
	if (length_ == null) {
	    return 0;
	}
	return (length_);
    }

    /**
     * defaultValue applies only when length_ is null. A stored 0 is returned as 0.
     */
    public double getLength(double defaultValue) {
	if (length_ == null) {
	    return defaultValue;
	}
	return (length_);
    }

    public Double getLengthAsDouble() {
	return (length_);
    }

    public boolean checkLength() {
	if (length_ != null) {
	    return true;
	}
	return false;
    }

    public void setLength(double value) {
	length_ = new Double(value);
    }

    /**
     * Example: after setLength((Double) null), checkLength() is false, getLength() gives 0,
     * getLength(2.5) gives 2.5, and the text writers omit the length attribute.
     */
    public void setLength(Double value) {
	length_ = value;
    }

        /**
         * @attribute bargein
         */
    public boolean getBargein() {
	// A null bargein reads as true, so true comes back both when bargein is absent and when it is
	// set to true.
	if (bargein_ == null) {
	    return true;
	}
	return (bargein_);
    }

    public boolean getBargein(boolean defaultValue) {
	if (bargein_ == null) {
	    return defaultValue;
	}
	return (bargein_);
    }

    public Boolean getBargeinAsBoolean() {
	return (bargein_);
    }

    public boolean checkBargein() {
	if (bargein_ != null) {
	    return true;
	}
	return false;
    }

    public void setBargein(boolean value) {
	bargein_ = new Boolean(value);
    }

    public void setBargein(Boolean value) {
	bargein_ = value;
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
   * Writes length and then bargein, each only when its field is non-null, with the values taken
   * from the primitive getters through getString. The content goes between the tags after
   * escapeCharData.
   */
  public void makeTextElement(StringBuffer xbuffer) {
      xbuffer.append("<break");
      if (length_ != null) {
          xbuffer.append(" length=\"");
          xbuffer.append(URelaxer.getString(getLength()));
          xbuffer.append("\"");
      }
      if (bargein_ != null) {
          xbuffer.append(" bargein=\"");
          xbuffer.append(URelaxer.getString(getBargein()));
          xbuffer.append("\"");
      }
      xbuffer.append(">");
			xbuffer.append(URelaxer.escapeCharData(URelaxer.getString(getContent())));
      xbuffer.append("</break>");
  }

  /**
   * Same output sent to a Writer; an IOException can leave a partly written element.
   */
  public void makeTextElement(Writer xbuffer) throws IOException {
      xbuffer.write("<break");
      if (length_ != null) {
          xbuffer.write(" length=\"");
          xbuffer.write(URelaxer.getString(getLength()));
          xbuffer.write("\"");
      }
      if (bargein_ != null) {
          xbuffer.write(" bargein=\"");
          xbuffer.write(URelaxer.getString(getBargein()));
          xbuffer.write("\"");
      }
      xbuffer.write(">");
			xbuffer.write(URelaxer.escapeCharData(URelaxer.getString(getContent())));
      xbuffer.write("</break>");
  }

  /**
   * Same output for a PrintWriter, which records write errors instead of throwing them.
   */
  public void makeTextElement(PrintWriter xbuffer) {
      xbuffer.print("<break");
      if (length_ != null) {
          xbuffer.print(" length=\"");
          xbuffer.print(URelaxer.getString(getLength()));
          xbuffer.print("\"");
      }
      if (bargein_ != null) {
          xbuffer.print(" bargein=\"");
          xbuffer.print(URelaxer.getString(getBargein()));
          xbuffer.print("\"");
      }
      xbuffer.print(">");
        xbuffer.print(URelaxer.escapeCharData(URelaxer.getString(getContent())));
      xbuffer.print("</break>");
  }

  public void makeTextAttribute(StringBuffer xbuffer) {
  }

  public void makeTextAttribute(Writer xbuffer) throws IOException {
  }

  public void makeTextAttribute(PrintWriter xbuffer) {
  }

  public String getContentAsString() {
	  return URelaxer.getString(getContent());
  }

  /**
   * Goes through getLength, so an absent length is shown as 0 rather than reported as missing.
   */
  public String getLengthAsString() {
	  return URelaxer.getString(getLength());
  }

  /**
   * Goes through getBargein, so an absent bargein is shown as true.
   */
  public String getBargeinAsString() {
	  return URelaxer.getString(getBargein());
  }

  public void setContentByString(String xvalue) {
	  setContent(xvalue);
  }

  /**
   * Double.parseDouble throws NumberFormatException for non-numeric text and NullPointerException
   * for null; in both cases the old length stays in place.
   */
  public void setLengthByString(String xvalue) {
	  setLength(Double.parseDouble(xvalue));
  }

  /**
   * new Boolean(String) gives true only for "true" in any letter case. Any other text, including
   * null, sets bargein to false instead of failing.
   */
  public void setBargeinByString(String xvalue) {
	  setBargein(new Boolean(xvalue).booleanValue());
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
   * Matches any element named break whose RStack reports empty. length and bargein are not
   * checked, so a break with neither attribute still matches.
   */
  static public boolean isMatch (Element element) {
    boolean $match$ = false;
    if (URelaxer.isTargetElement(element, "break") == false) {
      return false;
    }
    RStack target = new RStack(element);
    $match$ = false;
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
   * Pops only on a match, so on false the caller's stack is untouched.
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
