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
 ** interface to element MenuMixedChoice.<br>
 **/

public interface IVxmlMenuMixedChoice extends IRVisitable, IRNode, IVxmlMenuMixed {

    /** {@link Document} -&gt; {@link IVxmlMenuMixed} **/
    void setup(Document doc);

    /** {@link Element} -&gt; {@link IVxmlMenuMixed} **/
    void setup(Element element);

    /** {@link File} -&gt; {@link IVxmlMenuMixed} **/
    void setup(File file) throws IOException, SAXException, ParserConfigurationException;

    /** {@link java.lang.String} -&gt; {@link IVxmlMenuMixed} **/
    void setup(String uri) throws IOException, SAXException, ParserConfigurationException;

    /** {@link java.net.URL} -&gt; {@link IVxmlMenuMixed} **/
    void setup(URL url) throws IOException, SAXException, ParserConfigurationException;

    /** {@link java.io.InputStream} -&gt; {@link IVxmlMenuMixed} **/
    void setup(InputStream in) throws IOException, SAXException, ParserConfigurationException;

    /** {@link org.xml.sax.InputSource} -&gt; {@link IVxmlMenuMixed} **/
    void setup(InputSource source) throws IOException, SAXException, ParserConfigurationException;

    /** {@link java.io.Reader} -&gt; {@link IVxmlMenuMixed} **/
    void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException;

    /** {@link IVxmlMenuMixed} -&gt; {@link Document} **/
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

    /** {@link IVxmlMenuMixed} -&gt; {@link java.lang.String} **/
    String makeTextDocument();

    /** {@link IVxmlMenuMixed} -&gt; {@link StringBuffer} */
    void makeTextElement(StringBuffer buf);

    /** {@link IVxmlMenuMixed} -&gt; {@link java.io.Writer} */
    void makeTextElement(Writer writer) throws IOException;

    /** {@link IVxmlMenuMixed} -&gt; {@link java.io.PrintWriter} */
    void makeTextElement(PrintWriter writer);

    /** {@link IVxmlMenuMixed} -&gt; {@link StringBuffer} */
    void makeTextAttribute(StringBuffer buf);

    /** {@link IVxmlMenuMixed} -&gt; {@link java.io.Writer} */
    void makeTextAttribute(Writer writer) throws IOException;

    /** {@link IVxmlMenuMixed} -&gt; {@link java.io.PrintWriter} */
    void makeTextAttribute(PrintWriter writer);

}

// end of IVxmlMenuMixedChoice.java
