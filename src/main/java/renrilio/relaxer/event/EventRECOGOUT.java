/*
 * Wraps a RECOGOUT element whose content is a single choice, an EventPHYPO or an EventRECOGOUTRef
 * group, held as IEventRECOGOUTChoice. Reading goes from any parsed input or stack down to init,
 * which walks the element's own children with a fresh RStack and keeps the first choice that
 * matches. Writing is delegated to that choice. makeElement lets it add nodes under a new RECOGOUT
 * element. The text methods let it write attributes inside the opening tag and elements between
 * the tags. Content must be set by reading or setContent before makeElement or a text method runs.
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

public class EventRECOGOUT implements Serializable, Cloneable, IEventEvChoice {

    public EventRECOGOUT() {
    }
		public EventRECOGOUT(EventRECOGOUT source) {
			setup(source);
		}
		public EventRECOGOUT(RStack rstack) {
			setup(rstack);
		}
    public EventRECOGOUT(Document document) {
				setup(document.getDocumentElement());
    }
    public EventRECOGOUT(Element element) {
				setup(element);
    }
    public EventRECOGOUT(File file) throws IOException, SAXException,ParserConfigurationException {
				setup(file);
    }
    public EventRECOGOUT(String str) throws IOException, SAXException,ParserConfigurationException {
				setup(str);
    }
    public EventRECOGOUT(URL url) throws IOException, SAXException,ParserConfigurationException {
				setup(url);
    }
    public EventRECOGOUT(InputStream input) throws IOException, SAXException,ParserConfigurationException {
				setup(input);
    }
    public EventRECOGOUT(InputSource src) throws IOException, SAXException,ParserConfigurationException {
				setup(src);
    }
    public EventRECOGOUT(Reader reader) throws IOException, SAXException,ParserConfigurationException {
				setup(reader);
    }


		/**
		 * The content is cloned so copy and source do not share it; xmlElement is not copied, so a
		 * clone's rGetElement returns null. A source with null content leaves this content as it
		 * was.
		 */
		public void setup(EventRECOGOUT src) {

				if (src.content_ != null) {
						setContent((IEventRECOGOUTChoice) src.getContent().clone());
				}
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
		 * Walks the children of node, not the caller's stack. PHYPO is tried before RECOGOUTRef,
		 * so when both would match, PHYPO wins; do/while(false) lets break leave after the first
		 * match. Unlike isMatch, children after the chosen content are not checked here.
		 */
		private void init(Element node) {
				xmlElement = node;
				RStack r = new RStack(node);

				boolean $match$ = false;
				$match$ = false;
				do {
				  if (EventPHYPO.isMatch(r)) {
						$match$ = true;
						setContent(new EventPHYPO(r));
				    break;
				  }
				  if (EventRECOGOUTRef.isMatch(r)) {
						$match$ = true;
						setContent(new EventRECOGOUTRef(r));
				    break;
				  }
				} while (false);
				// Neither choice matching means the element cannot be represented, so construction
				// fails instead of leaving content_ null.
				if (!$match$) throw new IllegalArgumentException();
		}

		public Object clone() {
				return new EventRECOGOUT(this);
		}

		/**
		 * content_ adds its nodes to child_element before that element is attached; with an
		 * EventRECOGOUTRef those nodes are SHYPO elements placed directly inside RECOGOUT.
		 */
		public void makeElement(Node parent) {
				Document document;
				if (parent instanceof Document) {
						document = (Document) parent;
				} else {
						document = parent.getOwnerDocument();
				}

			Element child_element = document.createElement("RECOGOUT");
				content_.makeElement(child_element);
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

		public IEventRECOGOUTChoice getContent() {
				return content_;
		}

		public void setContent(IEventRECOGOUTChoice contents) {
				content_ = contents;
		}

		public Element rGetElement() { return xmlElement; }

		public String makeTextDocument() {
				StringBuffer buffer = new StringBuffer();
				makeTextElement(buffer);
				return new String(buffer);
		}
		/**
		 * Example: an EventRECOGOUTRef with two SHYPO entries gives <RECOGOUT>, the two SHYPO
		 * texts, then </RECOGOUT>, since that class writes no attributes.
		 */
		public void makeTextElement(StringBuffer buffer) {
				buffer.append("<RECOGOUT");
				content_.makeTextAttribute(buffer);
				buffer.append(">");
				content_.makeTextElement(buffer);
			buffer.append("</RECOGOUT>");
		}
		public void makeTextElement(Writer buffer) throws IOException {
				buffer.write("<RECOGOUT");
				content_.makeTextAttribute(buffer);
				buffer.write(">");
				content_.makeTextElement(buffer);
			buffer.write("</RECOGOUT>");
		}
		public void makeTextElement(PrintWriter buffer) {
				buffer.print("<RECOGOUT");
				content_.makeTextAttribute(buffer);
				buffer.print(">");
				content_.makeTextElement(buffer);
			buffer.print("</RECOGOUT>");
		}
		public void makeTextAttribute(StringBuffer buffer) {
		}
		public void makeTextAttribute(Writer buffer) throws IOException { }
		public void makeTextAttribute(PrintWriter buffer) { }

		/**
		 * Any exception while building the text, including one from unset content, falls back to
		 * Object's default string.
		 */
		public String toString() {
				try {
						return this.makeTextDocument();
				} catch (Exception e) {
						return super.toString();
				}
		}

		/**
		 * Example: content matched by EventPHYPO with nothing after it passes. The same content
		 * followed by another child fails at the isEmptyElement check, and an element matching
		 * neither choice fails before that.
		 */
		public static boolean isMatch(Element element) {

				if (!URelaxer.isTargetElement(element,"RECOGOUT")) {
						return false;
				}
				RStack rstack = new RStack(element);

				boolean $match$ = false;
	  $match$ = false;
	  do {
	    if (EventPHYPO.isMatchHungry(rstack)) {
				$match$ = true;
	      break;
	    }
	    if (EventRECOGOUTRef.isMatchHungry(rstack)) {
				$match$ = true;
	      break;
	    }
	  } while (false);
	  if (!$match$) return false;
	  if ((!rstack.isEmptyElement()))
	    $match$ = false;
	  else
	    $match$ = true;
	  if (!$match$) return false;

				return true;
		}

		public static boolean isMatch(RStack r) {
				Element element = r.peekElement();
				if (element == null) return false;
				return isMatch(element);
		}
		/**
		 * A miss leaves the caller's stack unchanged; a match pops the whole RECOGOUT element.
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

    private org.w3c.dom.Element xmlElement;

    /**
     * Null until init or setContent sets it; makeElement and every makeTextElement overload
     * dereference it.
     */
    private IEventRECOGOUTChoice content_ = null;
}
