/*
 * Represents a body element that carries a start attribute and an ordered list of PdocState
 * children, and converts it between DOM, parsed sources and markup text. Each parsing path (file,
 * URI, URL, stream, reader, DOM document, element stack) ends in init, which records the source
 * element, reads start, and builds PdocState objects from a stack over the element. Output runs
 * the other way: makeElement and makeDocument build DOM nodes, and the makeTextElement overloads
 * write markup by hand, with each state writing its own part in list order. isMatch and
 * isMatchHungry let a parent test or consume a body element on its own stack before constructing
 * one.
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
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class PdocBody implements Serializable, Cloneable {

        /**             @attribute start
         */

  private String start_;
  /**
   * Raw list; the addState and setState overloads accept only PdocState, so the casts in getState,
   * makeElement and the text writers succeed.
   */
  private List state_ = new ArrayList();
  /** PdocState */
   


  private Element xmlElement;

  /**
   * start begins non-null, so output includes a start attribute, but the state list is empty,
   * which isMatch would reject because it needs at least one state.
   */
  public PdocBody () {
    start_ = "";
  }

  public PdocBody (PdocBody source) {
    setup(source);
  }

  public PdocBody (RStack xstack) {
    setup(xstack);
  }

  public PdocBody (Document xdocument) {
    setup(xdocument.getDocumentElement());
  }

  public PdocBody (Element xelement) {
    setup(xelement);
  }

  public PdocBody (File xfile) throws IOException,
    SAXException,
    ParserConfigurationException {
    setup(xfile);
  }

  public PdocBody (String xuri) throws IOException,
    SAXException,
    ParserConfigurationException  {
    setup(xuri);
  }

  public PdocBody (URL xurl) throws IOException,
    SAXException,
    ParserConfigurationException {
    setup(xurl);
  }

  public PdocBody (InputStream xin) throws IOException,
    SAXException,
    ParserConfigurationException {
    setup(xin);
  }

  public PdocBody (InputSource xis) throws IOException,
    SAXException,
    ParserConfigurationException {
    setup(xis);
  }

  public PdocBody (Reader xreader) throws IOException,
    SAXException,
    ParserConfigurationException {
    setup(xreader);
  }

  /**
   * Clones each state, so later edits to the copy's states do not reach the source. xmlElement is
   * not copied, so rGetElement on an object made by the copy constructor or clone returns null.
   */
  public void setup (PdocBody source) {
    start_ = source.start_;
    state_.clear();
    int size = source.state_.size();
    for (int ix = 0; ix < size; ix++) {
      addState((PdocState) source.getState(ix).clone());
    }
  }

  public void setup (Document xdocument) {
    setup(xdocument.getDocumentElement());
  }

  public void setup (Element xelement) {
    init(xelement);
  }

  /**
   * Pops the element, so the caller's stack moves past the body being read.
   */
  public void setup (RStack xstack) {
    init(xstack.popElement());
  }

  private void init (Element xelement) {
      xmlElement = xelement;
    RStack xstack = new RStack(xelement);
    start_ = URelaxer.getAttributePropertyAsString(xelement, "start");
    state_.clear();
    // The loop stops only when PdocState.isMatch returns false, so each PdocState(xstack) call
    // must advance the stack past the element it reads. Clearing beforehand makes a repeated setup
    // replace the old states rather than add to them.
    while (PdocState.isMatch(xstack) == true) {
      addState(new PdocState(xstack));
    }
  }

  public Object clone () {
    return new PdocBody(this);
  }

  /**
   * When xparent is itself a Document, the new element becomes its document element; otherwise it
   * is created in the parent's owner document and appended as the last child. Each state then adds
   * its own element inside the body, in list order.
   */
  public void makeElement (Node xparent) {
    Document xdoc = (xparent instanceof Document)  ?
      (Document) xparent : xparent.getOwnerDocument();
    Element xelement = xdoc.createElement("body");
    if (start_ != null) {
	URelaxer.setAttributePropertyByString(xelement, "start", start_);
    }
    int size = state_.size();
    for (int ix = 0; ix < size; ix++) {
      PdocState value = (PdocState) state_.get(ix);
      value.makeElement(xelement);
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
    // Each source overload parses into a Document and then reads its root through init, which does
    // not check the element name. So whatever the root element is, it is read as a body.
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

        /**     start required     */
    

  public String getStart () {
    return start_;
  }

  public void setStart (String value) {
    start_ = value;
  }

        /**     state repeating     */
    

  public PdocState[] getState () {
    // Sizing the array to the list lets toArray fill and return that same array. Replacing entries
    // in it does not change the list, but the PdocState objects themselves are shared.
    PdocState[] array = new PdocState[state_.size()];
    return (PdocState[]) state_.toArray(array);
  }

  /**
   * The list is cleared before values.length is read, so a null array throws NullPointerException
   * and leaves the body with no states.
   */
  public void setState (PdocState [] values) {
    state_.clear();
    for (int ix = 0; ix < values.length; ix++) {
      addState(values[ix]);
    }
  }

  public void setState (PdocState value) {
    state_.clear();
    addState(value);
  }

  public void addState (PdocState value) {
    state_.add(value);
  }

  public void addState (PdocState [] values) {
    for (int ix = 0; ix < values.length; ix++) {
      addState(values[ix]);
    }
  }

  public int sizeState () {
    return state_.size();
  }

  public PdocState getState (int ix) {
    return (PdocState) state_.get(ix);
  }

  /**
   * The index-based methods follow the List rules: set and remove need 0 <= ix < size, add also
   * accepts ix == size to append, and any other index throws IndexOutOfBoundsException.
   */
  public void setState (int ix, PdocState value) {
    state_.set(ix, value);
  }

  public void addState (int ix, PdocState value) {
    state_.add(ix, value);
  }

  public void removeState (int ix) {
    state_.remove(ix);
  }

  /**
   * Removes only the first entry that equals value, and does nothing when no entry matches.
   */
  public void removeState (PdocState value) {
    state_.remove(value);
  }

  public void clearState () {
    state_.clear();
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
   * The start attribute is escaped with escapeAttrQuot and written only when non-null. After it
   * come each state's own markup and then the closing tag.
   */
  public void makeTextElement(StringBuffer xbuffer) {
      xbuffer.append("<body");
      if (start_ != null) {
          xbuffer.append(" start=\"");
          xbuffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getStart())));
          xbuffer.append("\"");
      }
      xbuffer.append(">");
      int size = state_.size();
      for (int ix = 0; ix < size; ix++) {
          PdocState xitem = (PdocState) state_.get(ix);
          xitem.makeTextElement(xbuffer);
      }
      xbuffer.append("</body>");
  }

  /**
   * Same output sent to a Writer; an IOException from the writer or from a state leaves the
   * element partly written.
   */
  public void makeTextElement(Writer xbuffer) throws IOException {
      xbuffer.write("<body");
      if (start_ != null) {
          xbuffer.write(" start=\"");
          xbuffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getStart())));
          xbuffer.write("\"");
      }
      xbuffer.write(">");
      int size = state_.size();
      for (int ix = 0; ix < size; ix++) {
          PdocState xitem = (PdocState) state_.get(ix);
          xitem.makeTextElement(xbuffer);
      }
      xbuffer.write("</body>");
  }

  public void makeTextElement(PrintWriter xbuffer) {
      xbuffer.print("<body");
      if (start_ != null) {
          xbuffer.print(" start=\"");
          xbuffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getStart())));
          xbuffer.print("\"");
      }
      xbuffer.print(">");
      int size = state_.size();
      for (int ix = 0; ix < size; ix++) {
          PdocState xitem = (PdocState) state_.get(ix);
          xitem.makeTextElement(xbuffer);
      }
      xbuffer.print("</body>");
  }

  public void makeTextAttribute(StringBuffer xbuffer) {
  }

  public void makeTextAttribute(Writer xbuffer) throws IOException {
  }

  public void makeTextAttribute(PrintWriter xbuffer) {
  }

  public String getStartAsString() {
	  return URelaxer.getString(getStart());
  }

  public void setStartByString(String xvalue) {
	  setStart(xvalue);
  }

  /**
   * If building the text throws any exception, falls back to Object.toString, so printing a body
   * does not throw.
   */
  public String toString() {
      try {
          return makeTextDocument();
      } catch (Exception xexception) {
          return (super.toString());
      }
  }

  /**
   * Trace for a body with start and two state children: the first isMatchHungry consumes one
   * state, the loop consumes the second and stops when the third call finds nothing, and the empty
   * check passes, so the result is true. With no state children, the first isMatchHungry fails and
   * the result is false. Any leftover non-state child fails the final empty check.
   */
  static public boolean isMatch (Element element) {
    boolean $match$ = false;
    if (URelaxer.isTargetElement(element, "body") == false) {
      return false;
    }
    RStack target = new RStack(element);
    $match$ = false;
    if (URelaxer.hasAttributeHungry(target, "start") == false) {
	return false;
    }
    $match$ = true;
    if (PdocState.isMatchHungry(target) == false) {
      return false;
    }
    $match$ = true;
    while (PdocState.isMatchHungry(target) == true) {
      $match$ = true;
    }
    if (target.isEmptyElement() == false) {
      return false;
    }
    return true;
  }

  /**
   * Only peeks, so the stack is unchanged whatever the result; an empty stack gives false.
   */
  static public boolean isMatch (RStack xstack) {
    Element element = xstack.peekElement();
    if (element == null) {
      return false;
    }
    return isMatch(element);
  }

  /**
   * Pops only on a match, so on false the caller's stack is untouched and another type can be
   * tried against the same element.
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
