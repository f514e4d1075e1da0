/*
 * Parses XML from a file, URI, URL, stream, SAX input source or reader into a DOM document, and
 * makes empty documents, each call through a new JAXP builder. The binding classes pass
 * FLAG_NAMESPACE_AWARE so that elements carry the namespace URIs and local names that matching
 * needs.
 */
package renrilio.relaxer.vxml20;

import java.io.File;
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
 * Parses documents and makes empty ones through the JDK's JAXP.
 */
public final class UJAXP {
    /** Flag: parse namespace-aware. */
    public static final int FLAG_NAMESPACE_AWARE = 2;

    private UJAXP() {
    }

    public static Document getDocument(File file, int flags)
            throws IOException, SAXException, ParserConfigurationException {
        return getBuilder(flags).parse(file);
    }

    public static Document getDocument(String uri, int flags)
            throws IOException, SAXException, ParserConfigurationException {
        return getBuilder(flags).parse(uri);
    }

    public static Document getDocument(URL url, int flags)
            throws IOException, SAXException, ParserConfigurationException {
        // Parsed through the URL's string form, as the String overload does.
        return getBuilder(flags).parse(url.toExternalForm());
    }

    public static Document getDocument(InputStream in, int flags)
            throws IOException, SAXException, ParserConfigurationException {
        return getBuilder(flags).parse(in);
    }

    public static Document getDocument(InputSource is, int flags)
            throws IOException, SAXException, ParserConfigurationException {
        return getBuilder(flags).parse(is);
    }

    public static Document getDocument(Reader reader, int flags)
            throws IOException, SAXException, ParserConfigurationException {
        // The Reader is wrapped in an InputSource, the form in which DocumentBuilder reads
        // characters.
        return getBuilder(flags).parse(new InputSource(reader));
    }

    public static Document makeDocument() throws ParserConfigurationException {
        // Always namespace-aware, so elements made with createElementNS keep their namespace and
        // prefix.
        return getBuilder(FLAG_NAMESPACE_AWARE).newDocument();
    }

    private static DocumentBuilder getBuilder(int flags) throws ParserConfigurationException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware((flags & FLAG_NAMESPACE_AWARE) != 0);
        // Coalescing turns CDATA sections into text and joins them with neighbouring text, so a
        // run of text reaches RStack and RString as one node.
        factory.setCoalescing(true);
        return factory.newDocumentBuilder();
    }
}
