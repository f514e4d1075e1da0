/*
 * Adds to IVxmlErrorMixed the ability to load from a DOM Document, an Element, or XML taken from a
 * file, URI string, URL, byte stream, InputSource or character Reader. The node can be emitted as
 * a fresh Document or as text, and exposes an RNSContext through a get and set pair.
 */
package renrilio.relaxer.vxml20;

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
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public interface IVxmlErrorMixedChoice extends IRVisitable,IRNode , IVxmlErrorMixed{
	
	/**
	 * Repeats the inherited text-output signatures without changing them. The Writer overload
	 * alone declares IOException.
	 */
	public void makeTextElement(StringBuffer buffer);
	public void makeTextElement(Writer writer)throws IOException;
	public void makeTextElement(PrintWriter writer);
	public void makeTextAttribute(StringBuffer buffer);
	public void makeTextAttribute(Writer writer)throws IOException;
	public void makeTextAttribute(PrintWriter writer);
	/**
	 * These two DOM-based loaders declare no checked exceptions.
	 */
	public void setup(Document doc);
	public void setup(Element e);
	/**
	 * The six raw-input loaders from here on each declare I/O, SAX and parser-configuration
	 * failures.
	 */
	public void setup(File file) throws IOException,SAXException,ParserConfigurationException;
	public void setup(String uri) throws IOException,SAXException,ParserConfigurationException;
	public void setup(URL url) throws IOException,SAXException,ParserConfigurationException;
	public void setup(InputStream in) throws IOException,SAXException,ParserConfigurationException;
	public void setup(InputSource is) throws IOException,SAXException,ParserConfigurationException;
	public void setup(Reader in) throws IOException,SAXException,ParserConfigurationException;
	public Document makeDocument()throws ParserConfigurationException;
	public RNSContext rGetRNSContext();
	public void rSetRNSContext(RNSContext ctx);
	public Element rGetElement();
	public String makeTextDocument();
}
