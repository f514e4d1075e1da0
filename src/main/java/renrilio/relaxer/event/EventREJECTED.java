/*
 * Wraps an empty REJECTED element that carries one REASON attribute, kept as a String. Parsing
 * from any input ends in init, which reads REASON from the element. Output writes REASON back as a
 * DOM attribute or as an escaped text attribute, in each case only when it is not null. The static
 * tests accept a REJECTED element only if it has REASON and no children. This lets a parent check
 * the next element on its stack before building an instance.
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

public class EventREJECTED implements Serializable, Cloneable, IEventEvChoice {

/*

<!ELEMENT REJECTED EMPTY>

<!ATTLIST REJECTED REASON CDATA #REQUIRED>

*/

    public EventREJECTED() {
		// Starts as an empty string rather than null, so a fresh object still writes REASON="" in
		// text form and an empty REASON attribute in DOM form.
		REASON_ = "";
    }
		public EventREJECTED(EventREJECTED source) {
			setup(source);
		}
		public EventREJECTED(RStack rstack) {
			setup(rstack);
		}
    public EventREJECTED(Document document) {
				setup(document.getDocumentElement());
    }
    public EventREJECTED(Element element) {
				setup(element);
    }
    public EventREJECTED(File file) throws IOException, SAXException,ParserConfigurationException {
				setup(file);
    }
    public EventREJECTED(String str) throws IOException, SAXException,ParserConfigurationException {
				setup(str);
    }
    public EventREJECTED(URL url) throws IOException, SAXException,ParserConfigurationException {
				setup(url);
    }
    public EventREJECTED(InputStream input) throws IOException, SAXException,ParserConfigurationException {
				setup(input);
    }
    public EventREJECTED(InputSource src) throws IOException, SAXException,ParserConfigurationException {
				setup(src);
    }
    public EventREJECTED(Reader reader) throws IOException, SAXException,ParserConfigurationException {
				setup(reader);
    }


		/**
		 * Copying the reference is enough for an immutable String; xmlElement is not copied, so
		 * rGetElement on a clone returns null.
		 */
		public void setup(EventREJECTED src) {
				REASON_ = src.REASON_;

		}

	  public void setup(Document document) {
				setup(document.getDocumentElement());
	  }
	  public void setup(Element element) {
				init(element);
		}

		public void setup(RStack rstack) {
				init(rstack.popElement());
		}

		/**
		 * Neither the element name nor the presence of REASON is checked here; isMatch does that.
		 */
		private void init(Element node) {
				xmlElement = node;

		REASON_ = URelaxer.getAttributePropertyAsString(node, "REASON");
		}

		public Object clone() {
				return new EventREJECTED(this);
		}

		/**
		 * A Document parent is used as its own document, because its getOwnerDocument is null; a
		 * null REASON_ leaves the attribute off.
		 */
		public void makeElement(Node parent) {
				Document document;
				if (parent instanceof Document) {
						document = (Document) parent;
				} else {
						document = parent.getOwnerDocument();
				}

			Element child_element = document.createElement("REJECTED");
			if (REASON_ != null) {
				URelaxer.setAttributePropertyByString(child_element,"REASON",REASON_);
			}
			parent.appendChild(child_element);
		}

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

		public Document makeDocument() throws ParserConfigurationException {
				Document document;
				document = UJAXP.makeDocument();
				makeElement(document);
				return document;
		}

		public String getREASON() {
			return REASON_;
		}
		public void setREASON(String value) {
			REASON_ = value;
		}

		public Element rGetElement() { return xmlElement; }

		public String makeTextDocument() {
				StringBuffer buffer = new StringBuffer();
				makeTextElement(buffer);
				return new String(buffer);
		}
		/**
		 * Example: REASON_ "bad" writes <REJECTED REASON="bad"></REJECTED>, and a null REASON_
		 * writes <REJECTED></REJECTED>. The value goes through URelaxer.getString and
		 * escapeAttrQuot before it is placed between the quotes.
		 */
		public void makeTextElement(StringBuffer buffer) {
				buffer.append("<REJECTED");
				if (REASON_ != null) {
					buffer.append(" REASON=\"");
					buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(this.getREASON())));
					buffer.append("\"");
				}
				buffer.append(">");
			buffer.append("</REJECTED>");
		}
		public void makeTextElement(Writer buffer) throws IOException {
				buffer.write("<REJECTED");
				if (REASON_ != null) {
					buffer.write(" REASON=\"");
					buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(this.getREASON())));
					buffer.write("\"");
				}
				buffer.write(">");
			buffer.write("</REJECTED>");
		}
		public void makeTextElement(PrintWriter buffer) {
				buffer.print("<REJECTED");
				if (REASON_ != null) {
					buffer.print(" REASON=\"");
					buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(this.getREASON())));
					buffer.print("\"");
				}
				buffer.print(">");
			buffer.print("</REJECTED>");
		}
		/**
		 * REASON is written by makeTextElement itself, so these hooks stay empty and a parent
		 * calling them adds nothing.
		 */
		public void makeTextAttribute(StringBuffer buffer) {
		}
		public void makeTextAttribute(Writer buffer) throws IOException { }
		public void makeTextAttribute(PrintWriter buffer) { }

		public String getREASONAsString() {
			return URelaxer.getString(getREASON());
		}
		public void setREASONByString(String value) {
			setREASON(value);
		}
		public String toString() {
				try {
						return this.makeTextDocument();
				} catch (Exception e) {
						return super.toString();
				}
		}

		/**
		 * Example: a REJECTED with REASON="x" and no children passes; the same element without
		 * REASON fails before emptiness is checked.
		 */
		public static boolean isMatch(Element element) {

				if (!URelaxer.isTargetElement(element,"REJECTED")) {
						return false;
				}
				RStack rstack = new RStack(element);

				boolean $match$ = false;
	  // The attribute test runs first, using the hungry form on the same stack that isEmptyElement
	  // then checks.
	  if ((!URelaxer.hasAttributeHungry(rstack, "REASON")))
	    $match$ = false;
	  else
	    $match$ = true;
	  if (!$match$) return false;
	  // Any child element left after REASON makes the match fail.
	  if ((!rstack.isEmptyElement()))
	    $match$ = false;
	  else
	    $match$ = true;
	  if (!$match$) return false;

				return true;
		}

		/**
		 * Peeks without popping, so the caller's stack stays put; a null from peekElement gives
		 * false.
		 */
		public static boolean isMatch(RStack r) {
				Element element = r.peekElement();
				if (element == null) return false;
				return isMatch(element);
		}
		/**
		 * Pops only after a full match, so a REJECTED without REASON stays on the caller's stack.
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
		 * Null only if set so through setREASON or read so by init; both writers then omit REASON.
		 */
		private String REASON_;

    private org.w3c.dom.Element xmlElement;

}
