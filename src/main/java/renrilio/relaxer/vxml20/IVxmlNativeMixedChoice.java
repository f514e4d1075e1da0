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
 ** interface to element NativeMixedChoice.<br>
 **/

public interface IVxmlNativeMixedChoice extends IRVisitable, IRNode, IVxmlNativeMixed {

    /** {@link VxmlValue} -&gt; {@link VxmlNativeMixed} **/
    void setup(VxmlValue value);

    /** {@link Document} -&gt; {@link VxmlNativeMixed} **/
    void setup(Document element);

    /** {@link Element} -&gt; {@link VxmlNativeMixed} **/
    void setup(Element element);

    /** {@link File} -&gt; {@link VxmlNativeMixed} **/
    void setup(File in) throws IOException, SAXException, ParserConfigurationException;

    /** {@link java.lang.String} -&gt; {@link VxmlNativeMixed} **/
    void setup(String uri) throws IOException, SAXException, ParserConfigurationException;

    /** {@link java.net.URL} -&gt; {@link VxmlNativeMixed} **/
    void setup(URL url) throws IOException, SAXException, ParserConfigurationException;

    /** {@link java.io.InputStream} -&gt; {@link VxmlNativeMixed} **/
    void setup(InputStream in) throws IOException, SAXException, ParserConfigurationException;

    /** {@link org.xml.sax.InputSource} -&gt; {@link VxmlNativeMixed} **/
    void setup(InputSource source) throws IOException, SAXException, ParserConfigurationException;

    /** {@link java.io.Reader} -&gt; {@link VxmlNativeMixed} **/
    void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException;

    /** {@link VxmlNativeMixed} -&gt; {@link Document} **/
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

    /** {@link VxmlNativeMixed} -&gt; {@link java.lang.String} **/
    String makeTextDocument();

    /** {@link VxmlNativeMixed} -&gt; {@link StringBuffer} */
    void makeTextElement(StringBuffer buf);

    /** {@link VxmlNativeMixed} -&gt; {@link java.io.Writer} */
    void makeTextElement(Writer writer) throws IOException;

    /** {@link VxmlNativeMixed} -&gt; {@link java.io.PrintWriter} */
    void makeTextElement(PrintWriter writer);

    /** {@link VxmlNativeMixed} -&gt; {@link StringBuffer} */
    void makeTextAttribute(StringBuffer buf);

    /** {@link VxmlNativeMixed} -&gt; {@link java.io.Writer} */
    void makeTextAttribute(Writer writer) throws IOException;

    /** {@link VxmlNativeMixed} -&gt; {@link java.io.PrintWriter} */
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

// end of IVxmlNativeMixedChoice.java
