/*
 * Standalone contract, not built on a Mixed interface. It joins every operation the Mixed and
 * MixedChoice pairs split between them. A node can be loaded from an RStack, a DOM Document or
 * Element, or raw XML. It can build DOM content under a parent Node or as a new Document, and
 * write element, attribute or document text.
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
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public interface IVxmlFormChoice extends IRVisitable,IRNode {
	
	public void makeElement(Node parentNode);
	public void makeTextElement(StringBuffer buffer);
	public void makeTextElement(Writer writer)throws IOException;
	public void makeTextElement(PrintWriter writer);
	public void makeTextAttribute(StringBuffer buffer);
	public void makeTextAttribute(Writer writer)throws IOException;
	public void makeTextAttribute(PrintWriter writer);
	public void setup(Document doc);
	public void setup(Element e);
	/**
	 * Unlike the MixedChoice interfaces, this one declares the RStack loader itself rather than
	 * inheriting it.
	 */
	public void setup(RStack stack);
	/**
	 * Public here because Object.clone is protected.
	 */
	public Object clone();
	/**
	 * The File, URI string, URL, InputStream, InputSource and Reader loaders each declare
	 * IOException, SAXException and ParserConfigurationException.
	 */
	public void setup(File file) throws IOException,SAXException,ParserConfigurationException;
	public void setup(String uri) throws IOException,SAXException,ParserConfigurationException;
	public void setup(URL url) throws IOException,SAXException,ParserConfigurationException;
	public void setup(InputStream in) throws IOException,SAXException,ParserConfigurationException;
	public void setup(InputSource is) throws IOException,SAXException,ParserConfigurationException;
	public void setup(Reader in) throws IOException,SAXException,ParserConfigurationException;
	/**
	 * The only output method here with a checked exception.
	 */
	public Document makeDocument()throws ParserConfigurationException;
	/**
	 * RNSContext is reachable through this getter and the setter below.
	 */
	public RNSContext rGetRNSContext();
	public void rSetRNSContext(RNSContext ctx);
	public Element rGetElement();
	public String makeTextDocument();
	public String toString();
}
