/*
 * Binds a "voice" element to a Java object holding its text content and two optional attributes,
 * with and bargein. Every read path ends in init, and the object is written back as a DOM node or
 * as escaped markup text. Bargein is kept as a nullable Boolean so that an absent attribute can be
 * told apart from a false one. getBargein() still returns a plain boolean, with true as the
 * default. Static isMatch accepts an element by name and the empty check on its RStack.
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

public class PdocVoice implements Serializable, Cloneable, IPdocAddChoice {
	/**
	 * Text content of the element, escaped as character data on text output.
	 */
	private String content_;
	private String with_;
	/**
	 * Starts as TRUE for objects built in code; init replaces it with what the attribute reader
	 * returns.
	 */
	private Boolean bargein_ = Boolean.TRUE;
	private Element xmlElement;
	public PdocVoice() {
		super();
	}
	public PdocVoice(PdocVoice source) {
		super();
		setup(source);
	}
	public PdocVoice(RStack rstack) {
		super();
		setup(rstack);
	}
	public PdocVoice(Document rdocument) {
		super();
		setup(rdocument.getDocumentElement());
	}
	public PdocVoice(Element relement) {
		super();
		setup(relement);
	}
	public PdocVoice(File file) throws IOException, SAXException, ParserConfigurationException {
		super();
		setup(file);
	}
	public PdocVoice(String path) throws IOException, SAXException, ParserConfigurationException {
		super();
		setup(path);
	}
	public PdocVoice(URL url) throws IOException, SAXException, ParserConfigurationException {
		super();
		setup(url);
	}
	public PdocVoice(InputStream istream) throws IOException, SAXException, ParserConfigurationException {
		super();
		setup(istream);
	}
	public PdocVoice(InputSource isource) throws IOException, SAXException, ParserConfigurationException {
		super();
		setup(isource);
	}
	public PdocVoice(Reader in) throws IOException, SAXException, ParserConfigurationException {
		super();
		setup(in);
	}
	/**
	 * Copies all three values but not the source element; String and Boolean are immutable, so the
	 * copy stays independent.
	 */
	public void setup(PdocVoice source) {
		content_ = source.content_;
		with_ = source.with_;
		bargein_ = source.bargein_;
	}
	public void setup(Document rdocument) {
		setup(rdocument.getDocumentElement());
	}
	public void setup(Element relement) {
		init(relement);
	}
	public void setup(RStack rstack) {
		init(rstack.popElement());
	}
	private void init(Element relement) {
		xmlElement = relement;
		content_ = URelaxer.getElementPropertyAsString(relement);
		with_ = URelaxer.getAttributePropertyAsString(relement, "with");
		// If this yields null, getBargein() still reports true and checkBargein() reports false.
		bargein_ = URelaxer.getAttributePropertyAsBooleanObject(relement, "bargein");
	}
	public Object clone() {
		return new PdocVoice(this);
	}
	public void makeElement(Node parent) {
		Document doc;
		if (parent instanceof Document) doc = (Document) parent;
		else doc = parent.getOwnerDocument();
		Element element = doc.createElement("voice");
		// Content is set unconditionally, while each attribute is added only when it is non-null.
		URelaxer.setElementPropertyByString(element, content_);
		if (with_ != null) URelaxer.setAttributePropertyByString(element, "with", with_);
		if (bargein_ != null) URelaxer.setAttributePropertyByBoolean(element, "bargein", bargein_);
		parent.appendChild(element);
	}
	public void setup(File file) throws IOException, SAXException, ParserConfigurationException {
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
	public java.lang.String getContent() {
		return content_;
	}
	public void setContent(java.lang.String value) {
		content_ = value;
	}
	public java.lang.String getWith() {
		return with_;
	}
	public void setWith(java.lang.String value) {
		with_ = value;
	}
	public boolean getBargein() {
		// A null field counts as true, which matches the field's initial value.
		if (bargein_ == null) return true;
		return bargein_.booleanValue();
	}
	/**
	 * Lets the caller pick the default for a missing attribute; for example, getBargein(false) on
	 * a null field returns false.
	 */
	public boolean getBargein(boolean defaultValue) {
		if (bargein_ == null) return defaultValue;
		return bargein_.booleanValue();
	}
	public Boolean getBargeinAsBoolean() {
		return bargein_;
	}
	/**
	 * True whenever a value is present, whatever it is, so it tells an explicit false apart from
	 * an absent attribute.
	 */
	public boolean checkBargein() {
		if (bargein_ != null) return true;
		return false;
	}
	public void setBargein(boolean value) {
		bargein_ = new Boolean(value);
	}
	public void setBargein(Boolean value) {
		bargein_ = value;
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
		sb.append("<").append("voice");
		if (with_ != null) sb.append(" ").append("with").append("=\"").append(URelaxer.escapeAttrQuot(URelaxer.getString(getWith()))).append("\"");
		// Written through getBargein(), so the value is "true" or "false" and needs no escaping.
		if (bargein_ != null) sb.append(" ").append("bargein").append("=\"").append(URelaxer.getString(getBargein())).append("\"");
		sb.append(">");
		// Content passes through URelaxer.getString before it is escaped as character data.
		sb.append(URelaxer.escapeCharData(URelaxer.getString(getContent())));
		sb.append("</").append("voice").append(">");

	}
	/**
	 * Streamed twin of the StringBuffer form; the three overloads must emit identical markup.
	 */
	public void makeTextElement(Writer sb) throws IOException {
		sb.write("<");
		sb.write("voice");
		if (with_ != null) {
			sb.write(" ");
			sb.write("with");
			sb.write("=\"");
			sb.write(URelaxer.escapeAttrQuot(URelaxer.getString(getWith())));
			sb.write("\"");
		}
		if (bargein_ != null) {
			sb.write(" ");
			sb.write("bargein");
			sb.write("=\"");
			sb.write(URelaxer.getString(getBargein()));
			sb.write("\"");
		}
		sb.write(">");
		sb.write(URelaxer.escapeCharData(URelaxer.getString(getContent())));
		sb.write("</");
		sb.write("voice");
		sb.write(">");

	}
	public void makeTextElement(PrintWriter sb) {
		sb.print("<");
		sb.print("voice");
		if (with_ != null) {
			sb.print(" ");
			sb.print("with");
			sb.print("=\"");
			sb.print(URelaxer.escapeAttrQuot(URelaxer.getString(getWith())));
			sb.print("\"");
		}
		if (bargein_ != null) {
			sb.print(" ");
			sb.print("bargein");
			sb.print("=\"");
			sb.print(URelaxer.getString(getBargein()));
			sb.print("\"");
		}
		sb.print(">");
		sb.print(URelaxer.escapeCharData(URelaxer.getString(getContent())));
		sb.print("</");
		sb.print("voice");
		sb.print(">");

	}
	/**
	 * These do nothing because both attributes are written inside makeTextElement.
	 */
	public void makeTextAttribute(StringBuffer sb) {
	}
	public void makeTextAttribute(Writer sb) throws IOException {
	}
	public void makeTextAttribute(PrintWriter sb) {
	}
	public String getContentAsString() {
		return URelaxer.getString(getContent());
	}
	public String getWithAsString() {
		return URelaxer.getString(getWith());
	}
	public String getBargeinAsString() {
		return URelaxer.getString(getBargein());
	}
	public void setContentByString(String string) {
		setContent(string);
	}
	public void setWithByString(String string) {
		setWith(string);
	}
	public void setBargeinByString(String string) {
		// Boolean(String) yields true only for "true" in any letter case, so "TRUE" gives true but
		// "yes" or null gives false, and the field is never left null.
		setBargein(new Boolean(string).booleanValue());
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
		// Only the name is checked; with and bargein are not inspected.
		if (URelaxer.isTargetElement(relement, "voice") == false) return false;
		RStack rstack = new RStack(relement);
		for (;;) {
			flag = false;
			// These single-pass loops act as breakable blocks; the element matches only when its
			// RStack reports empty.
			for (;;) {
				if (rstack.isEmptyElement() == false) break;
				flag = true;
				break;
			}
			if (flag == false) return false;
			break;
		}
		return true;
	}
	public static boolean isMatch(RStack rstack) {
		// Peeks without consuming; a null top means no match.
		Element relement = rstack.peekElement();
		if (relement == null) return false;
		return isMatch(relement);
	}
	public static boolean isMatchHungry(RStack rstack) {
		Element relement = rstack.peekElement();
		if (relement == null) return false;
		// Pops only on success, so a failed probe leaves the stack unchanged.
		if (isMatch(relement)) {
			rstack.popElement();
			return true;
		}
		return false;
	}
}
