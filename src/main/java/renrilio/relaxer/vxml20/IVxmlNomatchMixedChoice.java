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

/**
 ** interface to element NomatchMixedChoice.<br>
 **/

public interface IVxmlNomatchMixedChoice extends IRVisitable, IRNode, IVxmlNomatchMixed {

    /** {@link Document} -&gt; {@link IVxmlNomatchMixed} **/
    void setup(Document doc);

    /** {@link Element} -&gt; {@link IVxmlNomatchMixed} **/
    void setup(Element element);

    /** {@link File} -&gt; {@link IVxmlNomatchMixed} **/
    void setup(File file) throws IOException, SAXException, ParserConfigurationException;

    /** {@link java.lang.String} -&gt; {@link IVxmlNomatchMixed} **/
    void setup(String uri) throws IOException, SAXException, ParserConfigurationException;

    /** {@link java.net.URL} -&gt; {@link IVxmlNomatchMixed} **/
    void setup(URL url) throws IOException, SAXException, ParserConfigurationException;

    /** {@link java.io.InputStream} -&gt; {@link IVxmlNomatchMixed} **/
    void setup(InputStream in) throws IOException, SAXException, ParserConfigurationException;

    /** {@link org.xml.sax.InputSource} -&gt; {@link IVxmlNomatchMixed} **/
    void setup(InputSource source) throws IOException, SAXException, ParserConfigurationException;

    /** {@link java.io.Reader} -&gt; {@link IVxmlNomatchMixed} **/
    void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException;

    /** {@link IVxmlNomatchMixed} -&gt; {@link Document} **/
    Document makeDocument() throws ParserConfigurationException ;

    /**
     * Reads back the RNSContext held by this node. Nothing in this interface requires it to be
     * non-null, so callers should not assume one has been set.
     */
    RNSContext rGetRNSContext();
    /**
     * Stores the given RNSContext on this node. The interface sets no rule for null; accepting or
     * rejecting it is left to each implementation.
     */
    void rSetRNSContext(RNSContext context);

    /** @return Object in DOM tree representation. **/
    Element rGetElement();

    /** {@link IVxmlNomatchMixed} -&gt; {@link java.lang.String} **/
    String makeTextDocument();

    /** {@link IVxmlNomatchMixed} -&gt; {@link StringBuffer} */
    void makeTextElement(StringBuffer buf);

    /** {@link IVxmlNomatchMixed} -&gt; {@link java.io.Writer} */
    void makeTextElement(Writer writer) throws IOException;

    /** {@link IVxmlNomatchMixed} -&gt; {@link java.io.PrintWriter} */
    void makeTextElement(PrintWriter writer);

    /** {@link IVxmlNomatchMixed} -&gt; {@link StringBuffer} */
    void makeTextAttribute(StringBuffer buf);

    /** {@link IVxmlNomatchMixed} -&gt; {@link java.io.Writer} */
    void makeTextAttribute(Writer writer) throws IOException;

    /** {@link IVxmlNomatchMixed} -&gt; {@link java.io.PrintWriter} */
    void makeTextAttribute(PrintWriter writer);

}

// end of IVxmlNomatchMixedChoice.java
