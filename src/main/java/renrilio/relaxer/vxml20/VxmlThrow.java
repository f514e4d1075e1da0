/*
 * Maps one namespaced throw element, which has no content and up to four optional string
 * attributes, to a Java object and back. Every input form is reduced to a DOM Element; init
 * records its namespace declarations in the RNSContext and copies event, eventexpr, message and
 * messageexpr into fields. makeElement and the three makeTextElement versions write the fields
 * back in that fixed order and emit an attribute only when its field is not null, so null is how a
 * missing attribute is represented. The static isMatch and isMatchHungry let a parser test, and
 * optionally consume, the next element on an RStack.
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
public class VxmlThrow
    implements IRNSContainer, IRVisitable, IRNode,
      IVxmlCatchMixed, IVxmlCatchMixedChoice, IVxmlIfMixed, IVxmlIfMixedChoice, IVxmlNoinputMixed, IVxmlNoinputMixedChoice, IVxmlHelpMixed, IVxmlHelpMixedChoice, IVxmlNomatchMixed, IVxmlNomatchMixedChoice, IVxmlErrorMixed, IVxmlErrorMixedChoice, IVxmlFilledMixed, IVxmlFilledMixedChoice, IVxmlBlockMixed, IVxmlBlockMixedChoice,
      Serializable, Cloneable
{
  /**
   * Built per instance from this object and the element's namespace URI. init records declarations
   * here, and every writer takes its prefix and namespace mappings from it, so swapping it through
   * rSetRNSContext changes later output.
   */
  private RNSContext  rNSContext_                = new RNSContext( this, srNamespace );

  //----------------------------------------------------------
  // field
  //----------------------------------------------------------

  // field of attribute
  //----------------------------------------------
  private String event_;
  /**
   * Along with event_ above, each field holds one attribute's text as read or set; a null field
   * keeps that attribute out of both DOM and text output.
   */
  private String eventexpr_;
  private String message_;
  private String messageexpr_;
  
   
  //----------------------------------------------
  // constructor
  //----------------------------------------------
  public VxmlThrow() {}
  /**
   * Goes through setup(VxmlThrow), so only the four attribute values are taken, not the namespace
   * context, source element or parent link.
   */
  public VxmlThrow( VxmlThrow      source          ){ setup( source         ); } // from VxmlThrow
  /**
   * Consumes the RStack's current element, so the stack moves past it.
   */
  public VxmlThrow( RStack       rs              ){ setup( rs             ); } // from r stack
  public VxmlThrow( Document     doc             ){ setup( doc.getDocumentElement() ); } // from Document
  public VxmlThrow( Element      element         ){ setup( element        ); } // from Element
  /**
   * Each input constructor below parses a namespace-aware DOM document through the matching setup
   * overload and binds its root element; parse and I/O errors pass straight to the caller.
   */
  public VxmlThrow( File         file            ) throws IOException, SAXException, ParserConfigurationException { setup( file           ); } // from File
  public VxmlThrow( String       uri             ) throws IOException, SAXException, ParserConfigurationException { setup( uri            ); } // from URI String
  public VxmlThrow( URL          url             ) throws IOException, SAXException, ParserConfigurationException { setup( url            ); } // from URL
  public VxmlThrow( InputStream  in              ) throws IOException, SAXException, ParserConfigurationException { setup( in             ); } // from InputStream
  public VxmlThrow( InputSource       is              ) throws IOException, SAXException, ParserConfigurationException { setup( is              ); } // from InputSource
  public VxmlThrow( Reader    reader          ) throws IOException, SAXException, ParserConfigurationException { setup( reader           ); } // from Reader

  //----------------------------------------------
  // setup
  //----------------------------------------------

  public void setup( VxmlThrow   source ) {
    // All four attributes are copied, including nulls, so the copy writes out the same attribute
    // set; the namespace context, xmlElement and parent link are not copied.
    this.event_ = source.event_;
    this.eventexpr_ = source.eventexpr_;
    this.message_ = source.message_;
    this.messageexpr_ = source.messageexpr_;
  }

  public void setup( Document     doc  ){ setup( doc.getDocumentElement() ); }
  public void setup( Element      element  ){ init( element ); }
  /**
   * popElement removes the element before init reads it, and init does not check the element's
   * name, so callers should test with isMatch first when the next element might differ.
   */
  public void setup( RStack       rs ){ init( rs.popElement() );}
  
  /**
   * The DOM element this object was last read from; null for objects built by the no-argument or
   * copy constructor, and not changed by the setters or by makeElement.
   */
  private Element xmlElement;

  private void init( Element element ) {
    xmlElement = element;

    // Stores the element's namespace declarations in the context that getPrefixByUri and
    // makeNSMappings consult later when writing.
    rNSContext_.declareNamespace( element );
    
    // Each attribute is looked up by its plain name; whatever getAttributePropertyAsString returns
    // for an absent attribute is stored as is and later tested against null by every writer.
    this.event_ = URelaxer.getAttributePropertyAsString( element, "event");
    this.eventexpr_ = URelaxer.getAttributePropertyAsString( element, "eventexpr");
    this.message_ = URelaxer.getAttributePropertyAsString( element, "message");
    this.messageexpr_ = URelaxer.getAttributePropertyAsString( element, "messageexpr");
  }
  
  //----------------------------------------------
  // clone
  //----------------------------------------------

  public Object clone() {
    // The clone shares only the four attribute strings, which are immutable, and gets a fresh
    // namespace context.
    return new VxmlThrow( this );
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

    // The context adds its namespace declarations to the new element before any attribute is set.
    rNSContext_.setupNamespace( element );

    // Null fields are skipped, so an element read in and written back keeps its absent attributes
    // absent, as long as absent ones were read as null.
    if ( this.event_ != null ) {                // $if
    URelaxer.setAttributePropertyByString( element, "event", this.event_ );
    }
    if ( this.eventexpr_ != null ) {                // $if
    URelaxer.setAttributePropertyByString( element, "eventexpr", this.eventexpr_ );
    }
    if ( this.message_ != null ) {                // $if
    URelaxer.setAttributePropertyByString( element, "message", this.message_ );
    }
    if ( this.messageexpr_ != null ) {                // $if
    URelaxer.setAttributePropertyByString( element, "messageexpr", this.messageexpr_ );
    }

    // Attached only after all attributes are set, so an exception in an earlier step leaves the
    // parent unchanged.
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
        public String getEvent() {
          // The plain getters return the stored value, null for an absent attribute, unlike the
          // AsString forms further down, which go through getString.
          return this.event_;
        }
        
        public String getEventexpr() {
          return this. eventexpr_;
        }
        
        public String getMessage() {
          return this. message_;
        }
        
        public String getMessageexpr() {
          return this. messageexpr_;
        }
        
      
  //----------------------------------------------
  // set field
  //----------------------------------------------
        public void setEvent(String event) {
          // The plain setters store the value as given; setting null removes the attribute from
          // later DOM and text output.
          this.event_=event;
        }
        
        public void setEventexpr(String eventexpr) {
          this. eventexpr_=eventexpr;
        }
        
        public void setMessage(String message) {
          this. message_=message;
        }
        
        public void setMessageexpr(String messageexpr) {
          this. messageexpr_=messageexpr;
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
   * The three makeTextElement versions write the same markup and have to stay in step. Attributes
   * come out in a fixed order: event, eventexpr, message, messageexpr. With event set to a"b and
   * the others null, the output is expected to be <throw event="a&quot;b"></throw> if no prefix is
   * mapped; the exact entity comes from escapeAttrQuot.
   */
  public void makeTextElement( StringBuffer buffer ) {


    // Looked up once and used for both the start and the end tag, so the two names always match.
    String prefix = rNSContext_.getPrefixByUri( srNamespace );

    buffer.append( "<");
    URelaxer.makeQName( prefix, srLocalname, buffer );
    // Namespace mappings are written before the attributes, straight after the element name.
    rNSContext_.makeNSMappings( buffer );
    
  
    // Each present attribute is written as a space, its name, an equals sign and a quoted value;
    // getString runs before escapeAttrQuot, so the escaper receives getString's result.
    if ( this.event_ != null ) {                // $if
    buffer.append(" ");
    buffer.append("event");
    buffer.append("=\"");
    buffer.append( URelaxer.escapeAttrQuot( URelaxer.getString(this.getEvent()) ) );
    buffer.append("\"");
    }
    // Same pattern as event; the null test here decides on its own whether eventexpr appears,
    // independent of the other three.
    if ( this.eventexpr_ != null ) {                // $if
    buffer.append(" ");
    buffer.append("eventexpr");
    buffer.append("=\"");
    buffer.append( URelaxer.escapeAttrQuot( URelaxer.getString(this.getEventexpr()) ) );
    buffer.append("\"");
    }
    // Same pattern; message and messageexpr may both be present, and each is written when
    // non-null.
    if ( this.message_ != null ) {                // $if
    buffer.append(" ");
    buffer.append("message");
    buffer.append("=\"");
    buffer.append( URelaxer.escapeAttrQuot( URelaxer.getString(this.getMessage()) ) );
    buffer.append("\"");
    }
    if ( this.messageexpr_ != null ) {                // $if
    buffer.append(" ");
    buffer.append("messageexpr");
    buffer.append("=\"");
    buffer.append( URelaxer.escapeAttrQuot( URelaxer.getString(this.getMessageexpr()) ) );
    buffer.append("\"");
    }
  
    // The start tag is closed and the end tag follows at once, since this element has no content;
    // no self-closing form is written.
    buffer.append( ">");
    
    
    buffer.append( "</");
    URelaxer.makeQName( prefix, srLocalname, buffer );
    buffer.append( ">");
  }

  //-------------------------------------------------
  public void makeTextElement( Writer buffer ) throws IOException {


    // Same steps and attribute order as the StringBuffer version; write errors from the Writer
    // surface as IOException, possibly after part of the tag has been written.
    String prefix = rNSContext_.getPrefixByUri( srNamespace );

    buffer.write( "<");
    URelaxer.makeQName( prefix, srLocalname, buffer );
    rNSContext_.makeNSMappings( buffer );
    
  
    // Null fields are skipped here exactly as in the StringBuffer version, so all three outputs
    // carry the same attribute set.
    if ( this.event_ != null ) {                // $if
    buffer.write(" ");
    buffer.write("event");
    buffer.write("=\"");
    buffer.write( URelaxer.escapeAttrQuot( URelaxer.getString(this.getEvent()) ) );
    buffer.write("\"");
    }
    if ( this.eventexpr_ != null ) {                // $if
    buffer.write(" ");
    buffer.write("eventexpr");
    buffer.write("=\"");
    buffer.write( URelaxer.escapeAttrQuot( URelaxer.getString(this.getEventexpr()) ) );
    buffer.write("\"");
    }
    if ( this.message_ != null ) {                // $if
    buffer.write(" ");
    buffer.write("message");
    buffer.write("=\"");
    buffer.write( URelaxer.escapeAttrQuot( URelaxer.getString(this.getMessage()) ) );
    buffer.write("\"");
    }
    if ( this.messageexpr_ != null ) {                // $if
    buffer.write(" ");
    buffer.write("messageexpr");
    buffer.write("=\"");
    buffer.write( URelaxer.escapeAttrQuot( URelaxer.getString(this.getMessageexpr()) ) );
    buffer.write("\"");
    }
  
    buffer.write( ">");
    
    
    buffer.write( "</");
    URelaxer.makeQName( prefix, srLocalname, buffer );
    buffer.write( ">");
  }

  //-------------------------------------------------
  public void makeTextElement( PrintWriter buffer ) {


    // PrintWriter does not throw on write errors, so this version declares no exception, and
    // failures show only through the writer's checkError.
    String prefix = rNSContext_.getPrefixByUri( srNamespace );

    buffer.print( "<");
    URelaxer.makeQName( prefix, srLocalname, buffer );
    rNSContext_.makeNSMappings( buffer );
    
  
    // Null fields are skipped here exactly as in the other two versions.
    if ( this.event_ != null ) {                // $if
    buffer.print(" ");
    buffer.print("event");
    buffer.print("=\"");
    buffer.print( URelaxer.escapeAttrQuot( URelaxer.getString(this.getEvent()) ) );
    buffer.print("\"");
    }
    if ( this.eventexpr_ != null ) {                // $if
    buffer.print(" ");
    buffer.print("eventexpr");
    buffer.print("=\"");
    buffer.print( URelaxer.escapeAttrQuot( URelaxer.getString(this.getEventexpr()) ) );
    buffer.print("\"");
    }
    if ( this.message_ != null ) {                // $if
    buffer.print(" ");
    buffer.print("message");
    buffer.print("=\"");
    buffer.print( URelaxer.escapeAttrQuot( URelaxer.getString(this.getMessage()) ) );
    buffer.print("\"");
    }
    if ( this.messageexpr_ != null ) {                // $if
    buffer.print(" ");
    buffer.print("messageexpr");
    buffer.print("=\"");
    buffer.print( URelaxer.escapeAttrQuot( URelaxer.getString(this.getMessageexpr()) ) );
    buffer.print("\"");
    }
  
    // Closes the start tag; the end tag follows with no content in between.
    buffer.print( ">");
    
    
    buffer.print( "</");
    URelaxer.makeQName( prefix, srLocalname, buffer );
    buffer.print( ">");
  }

  //------------------------------------------------
  public void makeTextAttribute(StringBuffer buffer)  {}
  /**
   * These write nothing; the attributes are written inline by makeTextElement instead.
   */
  public void makeTextAttribute(Writer       buffer) throws IOException {}
  public void makeTextAttribute(PrintWriter  buffer) {}



  
  //----------------------------------------------
  // get as string
  //----------------------------------------------

    public String getEventAsString() { return URelaxer.getString(getEvent()); }

        /**
         * Like getEventAsString above, these pass the stored value through URelaxer.getString, the
         * same conversion the text writers apply before escaping.
         */
        public String getEventexprAsString() { return URelaxer.getString(getEventexpr()); }

        public String getMessageAsString() { return URelaxer.getString(getMessage()); }

        public String getMessageexprAsString() { return URelaxer.getString(getMessageexpr()); }

    
        //----------------------------------------------
    // set by string
    //----------------------------------------------

    public void setEventByString( String string ) { setEvent( (string) ); }

        /**
         * Like setEventByString above, these store the string as given, exactly as the plain
         * setters do.
         */
        public void setEventexprByString( String string ) { setEventexpr( (string) ); }

        public void setMessageByString( String string ) { setMessage( (string) ); }

        public void setMessageexprByString( String string ) { setMessageexpr( (string) ); }

    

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

    
    
    // The element is accepted only if the RStack built over it reports it empty; attributes are
    // not checked here.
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
  private static final String srLocalname = "throw";

  /**
   * Used for reading (isMatch, RNSContext) and for writing (createElementNS, getPrefixByUri), so
   * one value governs both directions.
   */
  private static final String srNamespace = "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML";

}
