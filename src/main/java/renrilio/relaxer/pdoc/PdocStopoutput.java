/*
 * Binds an empty "stopoutput" element with one optional cond attribute to a Java object. Instances
 * are read from a DOM element, an RStack or a parsed source, and all of these paths end in init.
 * They are written back as a DOM node or as text. The type implements IPdocCmdContentsChoice.
 * Static isMatch checks that an element has this name and empty content.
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

public class PdocStopoutput implements Serializable, Cloneable, IPdocCmdContentsChoice {
	/**
	 * Null means the attribute is absent; it is then left out of every output form.
	 */
	private String cond_;
	/**
	 * Set only by init; copies and objects built in code keep it null.
	 */
	private Element xmlElement;
	public PdocStopoutput() {
		super();
	}
	public PdocStopoutput(PdocStopoutput source) {
		super();
		setup(source);
	}
	public PdocStopoutput(RStack rstack) {
		super();
		setup(rstack);
	}
	public PdocStopoutput(Document rdocument) {
		super();
		setup(rdocument.getDocumentElement());
	}
	public PdocStopoutput(Element relement) {
		super();
		setup(relement);
	}
	public PdocStopoutput(File file) throws IOException, SAXException, ParserConfigurationException {
		super();
		setup(file);
	}
	public PdocStopoutput(String path) throws IOException, SAXException, ParserConfigurationException {
		super();
		setup(path);
	}
	public PdocStopoutput(URL url) throws IOException, SAXException, ParserConfigurationException {
		super();
		setup(url);
	}
	public PdocStopoutput(InputStream istream) throws IOException, SAXException, ParserConfigurationException {
		super();
		setup(istream);
	}
	public PdocStopoutput(InputSource isource) throws IOException, SAXException, ParserConfigurationException {
		super();
		setup(isource);
	}
	public PdocStopoutput(Reader in) throws IOException, SAXException, ParserConfigurationException {
		super();
		setup(in);
	}
	public void setup(PdocStopoutput source) {
		// Copies only cond, so the copy's rGetElement returns null.
		cond_ = source.cond_;
	}
	public void setup(Document rdocument) {
		setup(rdocument.getDocumentElement());
	}
	public void setup(Element relement) {
		init(relement);
	}
	public void setup(RStack rstack) {
		// Consumes the stack top, so the caller's stack advances by one element.
		init(rstack.popElement());
	}
	private void init(Element relement) {
		xmlElement = relement;
		// cond is the only attribute read; any others on the element are ignored.
		cond_ = URelaxer.getAttributePropertyAsString(relement, "cond");
	}
	public Object clone() {
		// A String is immutable, so sharing cond leaves the copy independent.
		return new PdocStopoutput(this);
	}
	public void makeElement(Node parent) {
		Document doc;
		if (parent instanceof Document) doc = (Document) parent;
		else doc = parent.getOwnerDocument();
		Element element = doc.createElement("stopoutput");
		if (cond_ != null) URelaxer.setAttributePropertyByString(element, "cond", cond_);
		parent.appendChild(element);
	}
	public void setup(File file) throws IOException, SAXException, ParserConfigurationException {
		// Converts the file to a URL and parses along the URL path.
		setup(file.toURL());
	}
	public void setup(String path) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(path, 0));
	}
	public void setup(URL url) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(url, 0));
	}
	public void setup(InputStream istream) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(istream, 0));
	}
	public void setup(InputSource isource) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(isource, 0));
	}
	public void setup(Reader in) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(in, 0));
	}
	public Document makeDocument() throws ParserConfigurationException {
		Document doc;
		doc = UJAXP.makeDocument();
		makeElement(doc);
		return doc;
	}
	public java.lang.String getCond() {
		return cond_;
	}
	public void setCond(java.lang.String value) {
		cond_ = value;
	}
	public Element rGetElement() {
		return xmlElement;
	}
	public String makeTextDocument() {
		StringBuffer sb = new StringBuffer();
		makeTextElement(sb);
		return new String(sb);
	}
	public void makeTextElement(StringBuffer sb) {
		sb.append("<").append("stopoutput");
		if (cond_ != null) sb.append(" ").append("cond").append("=\"").append(URelaxer.escapeAttrQuot(URelaxer.getString(getCond()))).append("\"");
		sb.append(">");
		// Writes an explicit end tag rather than a self-closing one; XML parsers read both forms
		// the same way.
		sb.append("</").append("stopoutput").append(">");

	}
	/**
	 * Streamed twin of the StringBuffer form; the three overloads must emit identical markup.
	 */
	public void makeTextElement(Writer sb) throws IOException {
		sb.write("<");
		sb.write("stopoutput");
		if (cond_ != null) {
			sb.write(" ");
			sb.write("cond");
			sb.write("=\"");
			sb.write(URelaxer.escapeAttrQuot(URelaxer.getString(getCond())));
			sb.write("\"");
		}
		sb.write(">");
		sb.write("</");
		sb.write("stopoutput");
		sb.write(">");

	}
	public void makeTextElement(PrintWriter sb) {
		sb.print("<");
		sb.print("stopoutput");
		if (cond_ != null) {
			sb.print(" ");
			sb.print("cond");
			sb.print("=\"");
			sb.print(URelaxer.escapeAttrQuot(URelaxer.getString(getCond())));
			sb.print("\"");
		}
		sb.print(">");
		sb.print("</");
		sb.print("stopoutput");
		sb.print(">");

	}
	/**
	 * These do nothing because cond is written inside makeTextElement.
	 */
	public void makeTextAttribute(StringBuffer sb) {
	}
	public void makeTextAttribute(Writer sb) throws IOException {
	}
	public void makeTextAttribute(PrintWriter sb) {
	}
	/**
	 * Goes through URelaxer.getString, unlike getCond, which returns the raw field.
	 */
	public String getCondAsString() {
		return URelaxer.getString(getCond());
	}
	public void setCondByString(String string) {
		setCond(string);
	}
	public String toString() {
		try {
			return makeTextDocument();
		} catch (Exception e) {
			return super.toString();
		}
	}
	public static boolean isMatch(Element relement) {
		boolean flag;
		// Name check first; the cond attribute is not tested here.
		if (URelaxer.isTargetElement(relement, "stopoutput") == false) return false;
		RStack rstack = new RStack(relement);
		for (;;) {
			flag = false;
			// These single-pass loops act as breakable blocks; flag turns true only when the
			// element's RStack reports empty.
			for (;;) {
				if (rstack.isEmptyElement() == false) break;
				flag = true;
				break;
			}
			// Any child content makes the element a non-match.
			if (flag == false) return false;
			break;
		}
		return true;
	}
	public static boolean isMatch(RStack rstack) {
		Element relement = rstack.peekElement();
		if (relement == null) return false;
		return isMatch(relement);
	}
	public static boolean isMatchHungry(RStack rstack) {
		Element relement = rstack.peekElement();
		if (relement == null) return false;
		// Pops only on success, so a failed probe leaves the stack for the caller's next candidate
		// type.
		if (isMatch(relement)) {
			rstack.popElement();
			return true;
		}
		return false;
	}
}
