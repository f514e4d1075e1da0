/*
 * Adds operations to IVxmlPRONMixed: setup overloads for DOM nodes and for input sources,
 * makeDocument returning a DOM Document, makeTextDocument returning a String, and accessors for an
 * RNSContext and a DOM Element. The inherited makeElement, setup(RStack) and clone remain part of
 * the contract.
 */
package renrilio.relaxer.vxml20;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

// Interfaces
public interface IVxmlPRONMixedChoice extends
  IRVisitable,
  IRNode,
  IVxmlPRONMixed
{
  // Redeclared from IVxmlPRONMixed
  // makeText Methods
  public void makeTextElement( StringBuffer sb );
  public void makeTextElement( Writer wr ) throws IOException;
  public void makeTextElement( PrintWriter pw );
  public void makeTextAttribute( StringBuffer sb );
  public void makeTextAttribute( Writer wr ) throws IOException;
  public void makeTextAttribute( PrintWriter pw );

  // Setup Methods
  public void setup( org.w3c.dom.Document doc );
  public void setup( org.w3c.dom.Element element );
  /**
   * This overload and the five below it declare the JAXP parsing exceptions, so callers must
   * handle I/O, SAX and parser-configuration failures.
   */
  public void setup( java.io.File file )
    throws IOException, org.xml.sax.SAXException,
           javax.xml.parsers.ParserConfigurationException;
  /**
   * A string literal argument resolves to this String overload, not to the URL or File ones, which
   * need explicit objects.
   */
  public void setup( String systemId )
    throws IOException, org.xml.sax.SAXException,
           javax.xml.parsers.ParserConfigurationException;
  public void setup( java.net.URL url )
    throws IOException, org.xml.sax.SAXException,
           javax.xml.parsers.ParserConfigurationException;
  public void setup( java.io.InputStream in )
    throws IOException, org.xml.sax.SAXException,
           javax.xml.parsers.ParserConfigurationException;
  public void setup( org.xml.sax.InputSource is )
    throws IOException, org.xml.sax.SAXException,
           javax.xml.parsers.ParserConfigurationException;
  public void setup( java.io.Reader reader )
    throws IOException, org.xml.sax.SAXException,
           javax.xml.parsers.ParserConfigurationException;

  // Other Methods
  public org.w3c.dom.Document makeDocument()
    throws javax.xml.parsers.ParserConfigurationException;

  public RNSContext rGetRNSContext();
  public void rSetRNSContext( RNSContext rns );
  public org.w3c.dom.Element rGetElement();
  public String makeTextDocument();
}
