/*
 * Binds an audio element: its text content as a string and an optional bargein boolean attribute.
 * These are read from a DOM element, an RStack or a parsed source and written back as a DOM
 * element or markup text. It is one of the child kinds PdocAdd collects, so setup(RStack) pops the
 * element it reads from the parent's stack. makeTextAttribute writes nothing because audio adds no
 * attributes to its parent. isMatch checks the element name and target.isEmptyElement(), and
 * isMatchHungry also pops the element when that succeeds.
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

public
class PdocAudio
	implements Serializable,
		Cloneable,
		IPdocAddChoice
{
	public Element
	rGetElement()
	{
		return xmlElement;
	}

	/**
	 * Set only by init; copies and objects built empty keep null here.
	 */
	private Element xmlElement;

	public
	PdocAudio()
	{
		// Blank Allowed.
	}

	public
	PdocAudio(PdocAudio source)
	{
		setup(source);
	}

	public
	PdocAudio(RStack stack)
	{
		setup(stack);
	}

	public
	PdocAudio(Document doc)
	{
		setup(doc.getDocumentElement());
	}

	public
	PdocAudio(Element element)
	{
		setup(element);
	}

	public
	PdocAudio(File file)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(file);
	}

	public
	PdocAudio(String uri)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(uri);
	}

	public
	PdocAudio(URL url)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(url);
	}

	public
	PdocAudio(InputStream in)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(in);
	}

	public
	PdocAudio(InputSource is)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(is);
	}

	public
	PdocAudio(Reader reader)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(reader);
	}

	public void
	setup(PdocAudio source)
	{
				// String and Boolean are immutable, so sharing them keeps the copy independent;
				// xmlElement is not copied.
				this.content_ = source.content_;
		this.bargein_ = source.bargein_;
	}

	public void
	setup(Document doc)
	{
		setup(doc.getDocumentElement());
	}

	public void
	setup(Element element)
	{
		init(element);
	}

	public void
	setup(RStack stack)
	{
		// Pops the top element, advancing the caller's stack past this audio element.
		init(stack.popElement());
	}

	private void
	init(Element element)
	{
		// Whatever the attribute reader returns replaces the TRUE field default, so after reading,
		// bargein_ reflects the element, not the initializer.
		this.xmlElement = element;		this.content_ = URelaxer.getElementPropertyAsString(element);		this.bargein_ = URelaxer.getAttributePropertyAsBooleanObject(element, "bargein");	}

	public Object
	clone()
	{
		return new PdocAudio(this);
	}

	public void
	makeElement(Node parent)
	{
		Document doc;
		if (parent instanceof Document) {
			doc = (Document) parent;
		} else {
			doc = parent.getOwnerDocument();
		}
		Element element = doc.createElement("audio");
		// The content string becomes the element's text.
		URelaxer.setElementPropertyByString(element, this.content_);
		// The attribute is written only when bargein_ is non-null.
		if (bargein_ != null) {
			URelaxer.setAttributePropertyByBoolean(element, "bargein", bargein_);
		}
		parent.appendChild(element);
	}

	public void
	setup(File file)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(file.toURL());
	}

	public void
	setup(String uri)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(UJAXP.getDocument(uri, 0));
	}

	public void
	setup(URL url)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(UJAXP.getDocument(url, 0));
	}

	public void
	setup(InputStream in)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(UJAXP.getDocument(in, 0));
	}

	public void
	setup(InputSource is)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(UJAXP.getDocument(is, 0));
	}

	public void
	setup(Reader reader)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(UJAXP.getDocument(reader, 0));
	}

	public Document
	makeDocument()
		throws ParserConfigurationException
	{
		Document doc = UJAXP.makeDocument();
		makeElement(doc);
		return doc;
	}

	private String content_;
	public String
	getContent()
	{
		return this.content_;
	}

	public void
	setContent(String content)
	{
		this.content_ = content;
	}

	/**
	 * TRUE for objects built empty; null means the attribute is absent.
	 */
	private Boolean bargein_ = Boolean.TRUE;
	public boolean
	getBargein()
	{
		// Null counts as true, so getBargein() and getBargein(true) always agree.
		if (this.bargein_ == null) { return true; }
		return this.bargein_.booleanValue();
	}

	public boolean
	getBargein(boolean defaultValue)
	{
		if (this.bargein_ == null) { return defaultValue; }
		return this.bargein_.booleanValue();
	}

	public Boolean
	getBargeinAsBoolean()
	{
		return this.bargein_;
	}

	public boolean
	checkBargein()
	{
		// Reports whether a value is present, not the value itself: an explicit false still
		// returns true.
		if (this.bargein_ != null) { return true; }
		return false;
	}

	public void
	setBargein(boolean bargein)
	{
		// Always stores a non-null value, so the attribute will be written afterwards.
		this.bargein_ = new Boolean(bargein);
	}

	public void
	setBargein(Boolean bargein)
	{
		this.bargein_ = bargein;
	}

	public String
	makeTextDocument()
	{
		StringBuffer buffer = new StringBuffer();
		makeTextElement(buffer);
		return new String(buffer);
	}

	public void
	makeTextElement(StringBuffer buffer)
	{
		buffer.append("<audio");
		// Inside this branch bargein_ is non-null, so getBargein returns its value rather than the
		// null default.
		if (bargein_ != null) {
			buffer.append(" bargein=\"");
			buffer.append(URelaxer.getString(getBargein()));
			buffer.append("\"");
		}
		buffer.append(">");
		// The text is escaped as character data before it goes between the tags.
		buffer.append(URelaxer.escapeCharData(URelaxer.getString(getContent())));
		buffer.append("</audio>");
	}

	public void
	makeTextElement(Writer buffer)
		throws IOException
	{
		buffer.write("<audio");
		if (bargein_ != null) {
			buffer.write(" bargein=\"");
			buffer.write(URelaxer.getString(getBargein()));
			buffer.write("\"");
		}
		buffer.write(">");
		// IOException from the writer propagates to the caller.
		buffer.write(URelaxer.escapeCharData(URelaxer.getString(getContent())));
		buffer.write("</audio>");
	}

	public void
	makeTextElement(PrintWriter buffer)
	{
		buffer.print("<audio");
		if (bargein_ != null) {
			buffer.print(" bargein=\"");
			buffer.print(URelaxer.getString(getBargein()));
			buffer.print("\"");
		}
		buffer.print(">");
		buffer.print(URelaxer.escapeCharData(URelaxer.getString(getContent())));
		buffer.print("</audio>");
	}

	/**
	 * An audio element adds no attributes to the add start tag that encloses it.
	 */
	public void
	makeTextAttribute(StringBuffer buffer)
	{
	}

	public void
	makeTextAttribute(Writer buffer)
		throws IOException
	{
	}

	public void
	makeTextAttribute(PrintWriter buffer)
	{
	}

	public String
	getContentAsString()
	{
		return URelaxer.getString(getContent());
	}

	public String
	getBargeinAsString()
	{
		// Goes through getBargein, so a null bargein is reported as true's string.
		return URelaxer.getString(getBargein());
	}

	public void
	setContentByString(String string)
	{
		setContent(string);
	}

	public void
	setBargeinByString(String string)
	{
		// new Boolean(String) gives true only for "true" in any letter case; any other text, null
		// included, stores false.
		setBargein(new Boolean(string).booleanValue());
	}

	public String
	toString()
	{
		try {
			return makeTextDocument();
		}
		catch (Exception e) {
			return super.toString();
		}
	}

	public static boolean
	isMatch(Element element)
	{
		if (! URelaxer.isTargetElement(element, "audio")) {
			return false;
		}
		RStack target = new RStack(element);
		// Besides the name, the element passes only when target.isEmptyElement() holds for its
		// children.
		if (! target.isEmptyElement()) {
			return false;
		}
		return true;
	}

	public static boolean
	isMatch(RStack stack)
	{
		Element element = stack.peekElement();
		if (element == null) { return false; }
		return isMatch(element);
	}

	public static boolean
	isMatchHungry(RStack stack)
	{
		Element element = stack.peekElement();
		// Pops only on a match, leaving the stack unchanged otherwise.
		if (element == null) { return false; }
		if (isMatch(element)) {
			stack.popElement();
			return true;
		}
		return false;
	}
}
