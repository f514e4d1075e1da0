/*
 * Common contract for the kinds of child an add element can hold. PdocAdd keeps its children as
 * this type. When writing text, it calls makeTextAttribute on every child while its own start tag
 * is still open, and then makeTextElement on each child for the body. Implementations are filled
 * from a DOM element, an RStack or a parsed source through the setup overloads. They are written
 * back through makeElement or the text writers, and expose their content as a string.
 */
package renrilio.relaxer.pdoc;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public interface IPdocAddChoice
{
	void
	makeElement(Node parent);

	/**
	 * Writes the whole element, start tag to end tag, into the buffer; PdocAdd calls this once per
	 * child, in list order.
	 */
	void
	makeTextElement(StringBuffer buffer);

	void
	makeTextElement(Writer buffer)
		throws IOException;

	void
	makeTextElement(PrintWriter buffer);

	/**
	 * Runs while the parent's start tag is still open, so anything written here becomes an
	 * attribute of the parent; PdocAudio writes nothing.
	 */
	void
	makeTextAttribute(StringBuffer buffer);

	void
	makeTextAttribute(Writer buffer)
		throws IOException;

	void
	makeTextAttribute(PrintWriter buffer);

	void
	setup(Document doc);

	void
	setup(Element element);

	/**
	 * In PdocAudio this pops the top element off the caller's stack, which is how a parent moves
	 * past the child it has just read.
	 */
	void
	setup(RStack stack);

	/**
	 * PdocAdd.setup(PdocAdd) casts the result back to IPdocAddChoice, so implementations must
	 * return an object of this type.
	 */
	Object
	clone();

	void
	setup(File file)
			throws IOException, SAXException, ParserConfigurationException;

	void
	setup(String uri)
			throws IOException, SAXException, ParserConfigurationException;

	void
	setup(URL url)
			throws IOException, SAXException, ParserConfigurationException;

	void
	setup(InputStream in)
			throws IOException, SAXException, ParserConfigurationException;

	void
	setup(InputSource is)
			throws IOException, SAXException, ParserConfigurationException;

	void
	setup(Reader reader)
			throws IOException, SAXException, ParserConfigurationException;

	Document
	makeDocument()
		throws ParserConfigurationException;

	String
	getContent();

	void
	setContent(String content);

	Element
	rGetElement();

	String
	makeTextDocument();

	String
	getContentAsString();

	void
	setContentByString(String string);

	String
	toString();
}
