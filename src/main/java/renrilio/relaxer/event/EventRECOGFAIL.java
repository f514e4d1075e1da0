/*
 * Wraps an empty RECOGFAIL element with no attributes or children, so its only state is the DOM
 * element it was read from. Input can arrive as a DOM node, as a stack whose next element is
 * taken, or as a file, URL, string, stream, source or reader. The file, URL, string, stream,
 * source and reader forms are parsed by UJAXP.getDocument and passed down through the Document and
 * Element overloads to init. Output is a new child element under a DOM parent or the fixed text
 * <RECOGFAIL></RECOGFAIL>. The static isMatch and isMatchHungry tests let a parent check its next
 * element before building one.
 */
package renrilio.relaxer.event;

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

public class EventRECOGFAIL implements Serializable, Cloneable, IEventEvChoice {

    /**
     * Leaves xmlElement null, so rGetElement returns null until a setup overload reads an element.
     */
    public EventRECOGFAIL() {
    }
		public EventRECOGFAIL(EventRECOGFAIL source) {
			setup(source);
		}
		public EventRECOGFAIL(RStack rstack) {
			setup(rstack);
		}
    public EventRECOGFAIL(Document document) {
				setup(document.getDocumentElement());
    }
    public EventRECOGFAIL(Element element) {
				setup(element);
    }
    public EventRECOGFAIL(File file) throws IOException, SAXException,ParserConfigurationException {
				setup(file);
    }
    public EventRECOGFAIL(String str) throws IOException, SAXException,ParserConfigurationException {
				setup(str);
    }
    public EventRECOGFAIL(URL url) throws IOException, SAXException,ParserConfigurationException {
				setup(url);
    }
    public EventRECOGFAIL(InputStream input) throws IOException, SAXException,ParserConfigurationException {
				setup(input);
    }
    public EventRECOGFAIL(InputSource src) throws IOException, SAXException,ParserConfigurationException {
				setup(src);
    }
    public EventRECOGFAIL(Reader reader) throws IOException, SAXException,ParserConfigurationException {
				setup(reader);
    }


		/**
		 * xmlElement is not copied, so a clone gets no source element and rGetElement returns
		 * null on it.
		 */
		public void setup(EventRECOGFAIL src) {
		}

	  public void setup(Document document) {
				setup(document.getDocumentElement());
	  }
	  public void setup(Element element) {
				init(element);
		}

		/**
		 * Pops rather than peeks, so the caller's stack moves past this element; nothing here
		 * checks the element name, so callers test isMatch first.
		 */
		public void setup(RStack rstack) {
				init(rstack.popElement());
		}

		/**
		 * Only stores the node; an element of any name is accepted here.
		 */
		private void init(Element node) {
				xmlElement = node;
		}

		public Object clone() {
				return new EventRECOGFAIL(this);
		}

		/**
		 * A Document parent is used as its own document, because getOwnerDocument returns null for
		 * a DOM Document.
		 */
		public void makeElement(Node parent) {
				Document document;
				if (parent instanceof Document) {
						document = (Document) parent;
				} else {
						document = parent.getOwnerDocument();
				}

			Element child_element = document.createElement("RECOGFAIL");
			parent.appendChild(child_element);

		}

	  /**
	   * Every input overload ends in the same chain: parse to a Document, take its document
	   * element, and store it through init.
	   */
	  public void setup(File file) throws IOException, SAXException,ParserConfigurationException {
				setup(file.toURL());
	  }
    public void setup(String str) throws IOException, SAXException,ParserConfigurationException {
				setup(UJAXP.getDocument(str,0));
    }
    public void setup(URL url) throws IOException, SAXException,ParserConfigurationException {
				setup(UJAXP.getDocument(url,0));
    }
    public void setup(InputStream input) throws IOException, SAXException,ParserConfigurationException {
				setup(UJAXP.getDocument(input,0));
    }
    public void setup(InputSource src) throws IOException, SAXException,ParserConfigurationException {
				setup(UJAXP.getDocument(src,0));
    }
    public void setup(Reader reader) throws IOException, SAXException,ParserConfigurationException {
				setup(UJAXP.getDocument(reader,0));
    }

		/**
		 * Passing the fresh document itself to makeElement makes RECOGFAIL its root element.
		 */
		public Document makeDocument() throws ParserConfigurationException {
				Document document;
				document = UJAXP.makeDocument();
				makeElement(document);
				return document;
		}

		public Element rGetElement() { return xmlElement; }

		public String makeTextDocument() {
				StringBuffer buffer = new StringBuffer();
				makeTextElement(buffer);
				return new String(buffer);
		}
		public void makeTextElement(StringBuffer buffer) {
				buffer.append("<RECOGFAIL");
				buffer.append(">");
			buffer.append("</RECOGFAIL>");
		}
		public void makeTextElement(Writer buffer) throws IOException {
				buffer.write("<RECOGFAIL");
				buffer.write(">");
			buffer.write("</RECOGFAIL>");
		}
		public void makeTextElement(PrintWriter buffer) {
				buffer.print("<RECOGFAIL");
				buffer.print(">");
			buffer.print("</RECOGFAIL>");
		}
		public void makeTextAttribute(StringBuffer buffer) {
		}
		public void makeTextAttribute(Writer buffer) throws IOException { }
		public void makeTextAttribute(PrintWriter buffer) { }

		/**
		 * Falls back to Object's default form if building the text throws.
		 */
		public String toString() {
				try {
						return this.makeTextDocument();
				} catch (Exception e) {
						return super.toString();
				}
		}

		/**
		 * True only when the name is RECOGFAIL and the stack over it reports an empty element, so
		 * any child element makes the match fail.
		 */
		public static boolean isMatch(Element element) {

				if (!URelaxer.isTargetElement(element,"RECOGFAIL")) {
						return false;
				}
				RStack rstack = new RStack(element);

				boolean $match$ = false;
	  $match$ = false;
	  if ((!rstack.isEmptyElement()))
	    $match$ = false;
	  else
	    $match$ = true;
	  if (!$match$) return false;

				return true;
		}

		/**
		 * Peeks without popping, so the stack stays where it was; a null from peekElement gives
		 * false.
		 */
		public static boolean isMatch(RStack r) {
				Element element = r.peekElement();
				if (element == null) return false;
				return isMatch(element);
		}
		/**
		 * On a match the element is popped so the caller's stack moves past it; on a miss the
		 * stack is unchanged.
		 */
		public static boolean isMatchHungry(RStack r) {
				Element element = r.peekElement();
				if (element == null) return false;
				if (isMatch(element)) {
						r.popElement();
						return true;
				} else {
						return false;
				}
		}

    /**
     * Set by init and returned by rGetElement; neither makeElement nor the text methods read it.
     */
    private org.w3c.dom.Element xmlElement;

}
