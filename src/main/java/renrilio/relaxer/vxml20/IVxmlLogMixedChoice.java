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
 ** interface to element LogMixedChoice.<br>
 **/

public interface IVxmlLogMixedChoice extends IRVisitable, IRNode, IVxmlLogMixed {

    /** {@link VxmlValue} -&gt; {@link IVxmlLogMixed} **/
    void setup(VxmlValue value);

    /** {@link Document} -&gt; {@link IVxmlLogMixed} **/
    void setup(Document doc);

    /** {@link Element} -&gt; {@link IVxmlLogMixed} **/
    void setup(Element element);

    /** {@link File} -&gt; {@link IVxmlLogMixed} **/
    void setup(File file) throws IOException, SAXException, ParserConfigurationException;

    /** {@link java.lang.String} -&gt; {@link IVxmlLogMixed} **/
    void setup(String uri) throws IOException, SAXException, ParserConfigurationException;

    /** {@link java.net.URL} -&gt; {@link IVxmlLogMixed} **/
    void setup(URL url) throws IOException, SAXException, ParserConfigurationException;

    /** {@link java.io.InputStream} -&gt; {@link IVxmlLogMixed} **/
    void setup(InputStream in) throws IOException, SAXException, ParserConfigurationException;

    /** {@link org.xml.sax.InputSource} -&gt; {@link IVxmlLogMixed} **/
    void setup(InputSource source) throws IOException, SAXException, ParserConfigurationException;

    /** {@link java.io.Reader} -&gt; {@link IVxmlLogMixed} **/
    void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException;

    /** {@link IVxmlLogMixed} -&gt; {@link Document} **/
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

    /**
     * Reads the expr value. It has the same String type as getExprAsString below, so the compiler
     * will not catch a mix-up between the two.
     */
    String getExpr();
    /**
     * Sets the expr value. The interface sets no rule for null or empty strings; that is left to
     * the implementation.
     */
    void setExpr(String newVal);

    /** @return Object in DOM tree representation. **/
    Element rGetElement();

    /** {@link IVxmlLogMixed} -&gt; {@link java.lang.String} **/
    String makeTextDocument();

    /** {@link IVxmlLogMixed} -&gt; {@link StringBuffer} */
    void makeTextElement(StringBuffer buf);

    /** {@link IVxmlLogMixed} -&gt; {@link java.io.Writer} */
    void makeTextElement(Writer writer) throws IOException;

    /** {@link IVxmlLogMixed} -&gt; {@link java.io.PrintWriter} */
    void makeTextElement(PrintWriter writer);

    /** {@link IVxmlLogMixed} -&gt; {@link StringBuffer} */
    void makeTextAttribute(StringBuffer buf);

    /** {@link IVxmlLogMixed} -&gt; {@link java.io.Writer} */
    void makeTextAttribute(Writer writer) throws IOException;

    /** {@link IVxmlLogMixed} -&gt; {@link java.io.PrintWriter} */
    void makeTextAttribute(PrintWriter writer);

    /**
     * Second String view of expr. Its type matches getExpr, so only the method name tells the two
     * apart at a call site.
     */
    String getExprAsString();
    /**
     * String setter paired with getExprAsString. It takes the same type as setExpr, so choosing
     * the wrong one still compiles.
     */
    void setExprByString(String value);

}

// end of IVxmlLogMixedChoice.java
