/*
 * Builds a new JAXP DocumentBuilder for each call and uses it to parse a URI, URL, stream, SAX
 * input source or reader, or to make an empty document. Only bit 2 of flags is read, and it turns
 * namespace awareness on.
 */
package renrilio.relaxer.pdoc;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Parses and creates DOM documents through JAXP. flags is 0 for a plain parse and 2 for a
 * namespace-aware one.
 */
public final class UJAXP {
	private UJAXP() {
	}

	public static Document getDocument(String uri, int flags)
		throws IOException, SAXException, ParserConfigurationException {
		return builder(flags).parse(uri);
	}

	public static Document getDocument(URL url, int flags)
		throws IOException, SAXException, ParserConfigurationException {
		// A URL is parsed through its string form, the same path the String overload takes.
		return builder(flags).parse(url.toExternalForm());
	}

	public static Document getDocument(InputStream in, int flags)
		throws IOException, SAXException, ParserConfigurationException {
		return builder(flags).parse(in);
	}

	public static Document getDocument(InputSource is, int flags)
		throws IOException, SAXException, ParserConfigurationException {
		return builder(flags).parse(is);
	}

	public static Document getDocument(Reader reader, int flags)
		throws IOException, SAXException, ParserConfigurationException {
		// A Reader is wrapped in an InputSource, since DocumentBuilder reads characters only that
		// way.
		return builder(flags).parse(new InputSource(reader));
	}

	/**
	 * A new empty document.
	 */
	public static Document makeDocument() throws ParserConfigurationException {
		// Flags 0, so the empty document comes from a builder that is not namespace-aware.
		return builder(0).newDocument();
	}

	private static DocumentBuilder builder(int flags) throws ParserConfigurationException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Other bits are ignored: flags 3 gives 3 & 2 = 2, which is namespace-aware; flags 1 gives
		// 0, which is not.
		factory.setNamespaceAware((flags & 2) != 0);
		return factory.newDocumentBuilder();
	}
}
