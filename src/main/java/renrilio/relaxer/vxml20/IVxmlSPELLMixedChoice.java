/*
 * Declares a visitable node that is filled from a DOM Document or Element or from a file, String,
 * URL, InputStream, InputSource or Reader, and written out as element or attribute text, a new
 * Document or one String. Its text overloads match IVxmlSPELLMixed exactly, so one implementation
 * serves both.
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

public interface IVxmlSPELLMixedChoice
    extends IRVisitable, IRNode, IVxmlSPELLMixed {
    void setup(Document root);

    void setup(Element root);

    /**
     * All six source overloads declare IOException, SAXException and ParserConfigurationException,
     * which callers must handle; the Document and Element forms declare none.
     */
    void setup(File file) throws
        IOException, SAXException, ParserConfigurationException
        ;
    void setup(String uri) throws
        IOException, SAXException, ParserConfigurationException
        ;
    void setup(URL url) throws
        IOException, SAXException, ParserConfigurationException
        ;
    void setup(InputStream in) throws
        IOException, SAXException, ParserConfigurationException
        ;
    void setup(InputSource is) throws
        IOException, SAXException, ParserConfigurationException
        ;

    void setup(Reader in) throws
        IOException, SAXException, ParserConfigurationException
        ;

    void makeTextElement(StringBuffer buffer);

    /**
     * Only the Writer overloads declare IOException, since a PrintWriter never throws it and
     * reports failures through checkError.
     */
    void makeTextElement(Writer buffer)
        throws IOException
        ;

    void makeTextElement(PrintWriter out);

    void makeTextAttribute(StringBuffer buffer);

    void makeTextAttribute(Writer buffer) throws IOException;

    void makeTextAttribute(PrintWriter out);

    Document makeDocument()    throws ParserConfigurationException;

    public RNSContext rGetRNSContext();

    public void rSetRNSContext(RNSContext nsContext);

    public Element rGetElement();

    public String makeTextDocument();
}
