/*
 * Binds one namespaced tag element with text content to a Java object and back. Every input (file,
 * URI, URL, stream, reader, DOM document or element, or an RStack) is reduced to a DOM Element.
 * Its namespace declarations go into the RNSContext and its text goes into content_. Output
 * reverses this: makeElement builds a DOM element under a given parent, and makeTextElement writes
 * markup to a StringBuffer, Writer or PrintWriter, both taking prefixes from the same RNSContext.
 * The static isMatch and isMatchHungry let a parser test, and optionally consume, the next element
 * on an RStack before building one.
 */
package renrilio.relaxer.vxml20;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

//##################################################################
public class VxmlTag
    implements IRNSContainer, IRVisitable, IRNode,
      IVxmlItemMixed, IVxmlItemMixedChoice, IVxmlRuleMixed, IVxmlRuleMixedChoice,
      Serializable, Cloneable
{
  /**
   * Built per instance from this object and the element's namespace URI. The namespace
   * declarations read in init and the prefix used by every writer come from here, so replacing it
   * through rSetRNSContext changes all later output.
   */
  private RNSContext  rNSContext_                = new RNSContext( this, srNamespace );

  //----------------------------------------------------------
  // field
  //----------------------------------------------------------

    // content
  private String content_;
  
  
  //----------------------------------------------
  // constructor
  //----------------------------------------------
  public VxmlTag() {}
  /**
   * Goes through setup(VxmlTag), so only the content is taken, not the namespace context, source
   * element or parent link.
   */
  public VxmlTag( VxmlTag      source          ){ setup( source         ); } // from VxmlTag
  /**
   * Consumes the RStack's current element, so the stack moves past it.
   */
  public VxmlTag( RStack       rs              ){ setup( rs             ); } // from r stack
  public VxmlTag( Document     doc             ){ setup( doc.getDocumentElement() ); } // from Document
  public VxmlTag( Element      element         ){ setup( element        ); } // from Element
  /**
   * Each input constructor below parses a namespace-aware DOM document through the matching setup
   * overload and binds its root element; parse and I/O errors pass straight to the caller.
   */
  public VxmlTag( File         file            ) throws IOException, SAXException, ParserConfigurationException { setup( file           ); } // from File
  public VxmlTag( String       uri             ) throws IOException, SAXException, ParserConfigurationException { setup( uri            ); } // from URI String
  public VxmlTag( URL          url             ) throws IOException, SAXException, ParserConfigurationException { setup( url            ); } // from URL
  public VxmlTag( InputStream  in              ) throws IOException, SAXException, ParserConfigurationException { setup( in             ); } // from InputStream
  public VxmlTag( InputSource       is              ) throws IOException, SAXException, ParserConfigurationException { setup( is              ); } // from InputSource
  public VxmlTag( Reader    reader          ) throws IOException, SAXException, ParserConfigurationException { setup( reader           ); } // from Reader

  //----------------------------------------------
  // setup
  //----------------------------------------------

  public void setup( VxmlTag   source ) {
    // Only the text is copied: rNSContext_ stays the new one built for this object, and xmlElement
    // and parentRNode_ stay null.
    this.content_ = source.content_;
  }

  public void setup( Document     doc  ){ setup( doc.getDocumentElement() ); }
  public void setup( Element      element  ){ init( element ); }
  /**
   * popElement removes the element before init reads it, and init does not check the element's
   * name, so callers should test with isMatch first when the next element might be something else.
   */
  public void setup( RStack       rs ){ init( rs.popElement() );}
  
  /**
   * The DOM element this object was last read from; null for objects built by the no-argument or
   * copy constructor, and not changed by the setters or by makeElement.
   */
  private Element xmlElement;

  private void init( Element element ) {
    xmlElement = element;

    // Stores the element's namespace declarations in the same context that getPrefixByUri and
    // makeNSMappings consult when this object is written out.
    rNSContext_.declareNamespace( element );
    
    this.content_ = URelaxer.getElementPropertyAsString( element );
  }
  
  //----------------------------------------------
  // clone
  //----------------------------------------------

  public Object clone() {
    // The clone shares only the content string, which is immutable; the namespace context is a
    // fresh one, as setup(VxmlTag) shows.
    return new VxmlTag( this );
  }

  //----------------------------------------------
  // makeElement
  //----------------------------------------------

  public void makeElement( Node parent ) {
    Document doc;
    // A Document has no owner document, so it is used directly; any other parent node supplies the
    // Document that must create the new element.
    if ( parent instanceof Document ) {
      doc = (Document)parent;
    } else {
      doc = parent.getOwnerDocument();
    }

    Element element = doc.createElementNS( srNamespace,
                                           srLocalname );

    // The context adds its namespace declarations to the new element before the element is
    // attached.
    rNSContext_.setupNamespace( element );

    URelaxer.setElementPropertyByString( element, this.content_ );

    // Attached only after namespace and text are set, so an exception in an earlier step leaves
    // the parent unchanged.
    parent.appendChild( element );
  }


  //----------------------------------------------
  // setup filename
  //----------------------------------------------

  public void setup( File file    ) throws IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException { setup( file.toURL() ); }

  //----------------------------------------------
  // setup uri
  //----------------------------------------------

  public void setup( String uri   ) throws IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException { setup( UJAXP.getDocument( uri, UJAXP.FLAG_NAMESPACE_AWARE ) ); }

  //----------------------------------------------
  // setup url
  //----------------------------------------------

  public void setup( URL url   ) throws IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException { setup( UJAXP.getDocument( url, UJAXP.FLAG_NAMESPACE_AWARE ) ); }


  //----------------------------------------------
  // setup InputStream
  //----------------------------------------------

  public void setup( InputStream  in   ) throws IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException { setup( UJAXP.getDocument( in, UJAXP.FLAG_NAMESPACE_AWARE ) ); }

  //----------------------------------------------
  // setup InputSource
  //----------------------------------------------

  public void setup( InputSource     is      ) throws IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException { setup( UJAXP.getDocument( is, UJAXP.FLAG_NAMESPACE_AWARE ) ); }

  //----------------------------------------------
  // setup Reader
  //----------------------------------------------

  public void setup( Reader  reader  ) throws IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException { setup( UJAXP.getDocument( reader, UJAXP.FLAG_NAMESPACE_AWARE ) ); }

  //----------------------------------------------
  // document
  //----------------------------------------------

  public Document makeDocument() throws javax.xml.parsers.ParserConfigurationException {
    // Builds an empty document and makes this element its root through the Document branch of
    // makeElement.
    Document doc = UJAXP.makeDocument();
    makeElement( doc );
    return doc;
  }


  //----------------------------------------------
  // rNSContext_
  //----------------------------------------------

  public RNSContext  rGetRNSContext() 
  { 
    return rNSContext_;     
  }
   
  public void  rSetRNSContext( RNSContext rNSContext ) 
  { 
    // Replaces the context consulted by init, makeElement and every makeTextElement version.
    this.   rNSContext_ = rNSContext; 
  }


  //----------------------------------------------
  // get field
  //----------------------------------------------
            // get content
        public String getContent() {
          return this.content_;
        }
        
      
  //----------------------------------------------
  // set field
  //----------------------------------------------
            // set content
        public void setContent(String content) {
          this.content_=content;
        }
        
      
  //----------------------------------------------
  public Element  rGetElement() 
  { 
    // Returns the element recorded by init, or null if this object was not read from DOM.
    return xmlElement; 
  }

  //----------------------------------------------
  // text
  //----------------------------------------------

  public String makeTextDocument() {
    StringBuffer buffer = new StringBuffer();
    // The document flag is on only while the text is built; the finally block turns it off again
    // even if writing throws, so later makeTextElement calls on this context see it off.
    rNSContext_.setDocument(true);
    try { makeTextElement( buffer ); } finally { rNSContext_.setDocument(false); }
    return new String( buffer );
  }

  /**
   * The StringBuffer, Writer and PrintWriter versions write the same markup and have to be kept in
   * step when one is changed. With no prefix mapped and content a<b, the output is expected to be
   * <tag ...>a&lt;b</tag>; the start tag's exact form depends on makeQName.
   */
  public void makeTextElement( StringBuffer buffer ) {


    // Looked up once and used for both the start and the end tag, so the two names always match.
    String prefix = rNSContext_.getPrefixByUri( srNamespace );

    buffer.append( "<");
    URelaxer.makeQName( prefix, srLocalname, buffer );
    // Namespace declarations from the context go inside the start tag, before its closing bracket.
    rNSContext_.makeNSMappings( buffer );
    
  
    buffer.append( ">");
    // getString is applied before escapeCharData, so the escaper receives whatever getString makes
    // of a null content.
    buffer.append( URelaxer.escapeCharData(URelaxer.getString(this.getContent()) ));
    
    
    buffer.append( "</");
    URelaxer.makeQName( prefix, srLocalname, buffer );
    buffer.append( ">");
  }

  //-------------------------------------------------
  public void makeTextElement( Writer buffer ) throws IOException {


    String prefix = rNSContext_.getPrefixByUri( srNamespace );

    buffer.write( "<");
    URelaxer.makeQName( prefix, srLocalname, buffer );
    rNSContext_.makeNSMappings( buffer );
    
  
    buffer.write( ">");
    // Same steps as the StringBuffer version; write errors from the Writer surface as IOException.
    buffer.write( URelaxer.escapeCharData(URelaxer.getString(this.getContent()) ));
    
    
    buffer.write( "</");
    URelaxer.makeQName( prefix, srLocalname, buffer );
    buffer.write( ">");
  }

  //-------------------------------------------------
  public void makeTextElement( PrintWriter buffer ) {


    String prefix = rNSContext_.getPrefixByUri( srNamespace );

    buffer.print( "<");
    URelaxer.makeQName( prefix, srLocalname, buffer );
    rNSContext_.makeNSMappings( buffer );
    
  
    buffer.print( ">");
    // PrintWriter does not throw on write errors, so this version declares no exception, and
    // failures show only through the writer's checkError.
    buffer.print( URelaxer.escapeCharData(URelaxer.getString(this.getContent()) ));
    
    
    buffer.print( "</");
    URelaxer.makeQName( prefix, srLocalname, buffer );
    buffer.print( ">");
  }

  //------------------------------------------------
  public void makeTextAttribute(StringBuffer buffer)  {}
  /**
   * The attribute writers write nothing, since this element carries no attributes; its text is
   * written only by makeTextElement.
   */
  public void makeTextAttribute(Writer       buffer) throws IOException {}
  public void makeTextAttribute(PrintWriter  buffer) {}



  
  //----------------------------------------------
  // get as string
  //----------------------------------------------

    public String getContentAsString() { return URelaxer.getString(getContent()); }

    
        //----------------------------------------------
    // set by string
    //----------------------------------------------

    public void setContentByString( String string ) { setContent( (string) ); }

    

  //----------------------------------------------
  // toString
  //----------------------------------------------
  public String toString() {
    try {
      return makeTextDocument();
    } catch ( Exception ex ) {
      // Any failure while building the text falls back to Object's identity string instead of
      // escaping from toString.
      return super.toString();
    }
  }

  //----------------------------------------------
  // rVisitor
  //----------------------------------------------
  public boolean enter( IRVisitor rv ) {
    // Returns the visitor's answer unchanged, so the visitor alone decides whether to go into this
    // node.
    return rv.enter( this );
  }

  public void leave( IRVisitor rv ) {
    rv.leave( this );
  }

  //----------------------------------------------
  // parent
  //----------------------------------------------
  private IRNode parentRNode_;

  /**
   * Set only through rSetParentRNode; setup and clone leave it null.
   */
  public IRNode rGetParentRNode() { return parentRNode_; }
  public void   rSetParentRNode( IRNode parent ) { parentRNode_ = parent; }


  //----------------------------------------------
  // node
  //----------------------------------------------
  public IRNode[] rGetRNodes() {
    // Nothing is added to the list, so the result is always a zero-length IRNode array.
    List classNodes = new ArrayList();
    
    IRNode[] nodes = new IRNode[ classNodes.size() ];
    return (IRNode[]) classNodes.toArray( nodes );
  }

  //----------------------------------------------
  // isMatch
  //----------------------------------------------
  public static boolean isMatch( Element e ) {
      
     
      // Both the namespace URI and the local name must match this class's constants.
      if ( !URelaxer2.isTargetElement( e, srNamespace, srLocalname ) ) { return false; }
      
      
    // contents
    RStack rs = new RStack( e );

    
    
    // The element is accepted only if the RStack built over it reports it empty.
    if (!rs.isEmptyElement()){
      return false;
    }

    return true;
  }

  //----------------------------------------------
  // isMatch sibiling
  //----------------------------------------------
  public static boolean isMatch( RStack rs ) {
    // Peeks without consuming, so the stack is unchanged whatever the answer.
    Element element = rs.peekElement();
    if ( element == null ) { return false; }
    return isMatch( element );
  }


  public static boolean isMatchHungry( RStack rs ) {
    Element element = rs.peekElement();        // $peek
    if ( element == null ) {return false; }
    if ( isMatch( element ) ) {
      // Popped only on a match; on a miss or an empty stack the stack is left exactly as it was.
      rs.popElement();
      return true;
    }
    return false;
  }


  //----------------------------------------------
  // static
  //----------------------------------------------
  private static final String srLocalname = "tag";

  /**
   * Used for reading (isMatch, RNSContext) and for writing (createElementNS, getPrefixByUri), so
   * one value governs both directions.
   */
  private static final String srNamespace = "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML";

}
