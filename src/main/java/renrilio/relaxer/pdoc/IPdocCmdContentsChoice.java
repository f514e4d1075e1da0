/*
 * Contract met by PdocAdd: building from DOM, an RStack or a parsed source, cloning, and writing
 * out as DOM or text. Its exposed string property is cond rather than content.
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

public interface IPdocCmdContentsChoice
{
	void
	makeElement(Node parent);

	void
	makeTextElement(StringBuffer buffer);

	void
	makeTextElement(Writer buffer)
		throws IOException;

	void
	makeTextElement(PrintWriter buffer);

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

	void
	setup(RStack stack);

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
	getCond();

	void
	setCond(String cond);

	Element
	rGetElement();

	/**
	 * In PdocAdd this serializes into a fresh StringBuffer and returns the text, and toString
	 * relies on it.
	 */
	String
	makeTextDocument();

	String
	getCondAsString();

	void
	setCondByString(String string);

	String
	toString();
}
