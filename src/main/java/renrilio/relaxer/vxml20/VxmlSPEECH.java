/*
 * Wraps one SPEECH element of the VXML namespace as a list of mixed children (text and a fixed set
 * of speech-markup element objects) that can be read from XML, edited and written back out.
 * Reading goes through the setup overloads: files, URIs, streams and readers are parsed
 * namespace-aware into a DOM Document, whose root element reaches init, which walks the children
 * through an RStack and builds one object per recognised child. Writing goes either to a DOM tree
 * through makeElement or to text through makeTextElement, both walking content_ in order. The
 * static isMatch methods let a parent container decide whether an element can be read as a SPEECH
 * before it is consumed.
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

/**
 * Class '<code>SPEECH</code>' 
 * which corresponds to element '<code>SPEECH</code>'.
 */
public class VxmlSPEECH 
implements Serializable, Cloneable, IRNSContainer,
IVxmlEMPHMixed,
IVxmlEMPHMixedChoice,
IVxmlSPEECHMixed,
IVxmlSPEECHMixedChoice,
IRVisitable,
IRNode,
IVxmlSPELLMixed,
IVxmlSPELLMixedChoice,
IVxmlEnumerateMixed,
IVxmlEnumerateMixedChoice,
IVxmlVOLUMEMixed,
IVxmlVOLUMEMixedChoice,
IVxmlPARTOFSPMixed,
IVxmlPARTOFSPMixedChoice,
IVxmlSentenceMixed,
IVxmlSentenceMixedChoice,
IVxmlRATEMixed,
IVxmlRATEMixedChoice,
IVxmlPMixed,
IVxmlPMixedChoice,
IVxmlPRONMixed,
IVxmlPRONMixedChoice,
IVxmlSMixed,
IVxmlSMixedChoice,
IVxmlLANGMixed,
IVxmlLANGMixedChoice,
IVxmlEmphasisMixed,
IVxmlEmphasisMixedChoice,
IVxmlParagraphMixed,
IVxmlParagraphMixedChoice,
IVxmlPITCHMixed,
IVxmlPITCHMixedChoice,
IVxmlCONTEXTMixed,
IVxmlCONTEXTMixedChoice,
IVxmlJVOICEMixed,
IVxmlJVOICEMixedChoice,
IVxmlEmotionMixed,
IVxmlEmotionMixedChoice,
IVxmlVoiceMixed,
IVxmlVoiceMixedChoice,
IVxmlAudioMixed,
IVxmlAudioMixedChoice,
IVxmlProsodyMixed,
IVxmlProsodyMixedChoice,
IVxmlChoiceMixed,
IVxmlChoiceMixedChoice,
IVxmlPromptMixed,
IVxmlPromptMixedChoice,
IVxmlMediaMixedMixed,
IVxmlMediaMixedMixedChoice
 {

    
    /**
     * Namespace context shared by reading and writing: init records the declarations seen on the
     * source element, and makeElement and the text writers ask it for the prefix to use and the
     * mappings to emit.
     */
    private RNSContext rNSContext_ = 
        new RNSContext( this, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML" );
    
    
    /**
     * Ordered children, each expected to be an IVxmlSPEECHMixed; the list order is the document
     * order used by every writer and by rGetRNodes.
     */
    private List content_ = new ArrayList();
    
    
    /**
     * The DOM element this object was last read from; only init assigns it, so it stays null for
     * objects built empty or by copying.
     */
    private Element xmlElement;
    
    
    /**
     * Set by whichever container adds this object through its content methods; this class never
     * clears it.
     */
    private IRNode parentRNode_;
    
    
    public VxmlSPEECH() {
    }
    
    
    /**
     * Deep copy of the children only; the new object keeps its own fresh namespace context and no
     * source element or parent.
     */
    public VxmlSPEECH( final VxmlSPEECH source ) {
        setup( source );
    }
    
    
    /**
     * Consumes the element on top of the stack, so a parent's parse loop moves on to its next
     * child after this returns.
     */
    public VxmlSPEECH( final RStack stack ) {
        setup( stack );
    }
    
    
    /**
     * Reads the document's root element; the root is not checked to be a SPEECH here.
     */
    public VxmlSPEECH( final Document doc ) {
        setup( doc.getDocumentElement() );
    }
    
    
    public VxmlSPEECH( final Element element ) {
        setup( element );
    }
    
    
    public VxmlSPEECH( final File file ) 
    throws IOException, SAXException, ParserConfigurationException {
        setup( file );
    }
    
        
    public VxmlSPEECH( final String uri ) 
    throws IOException, SAXException, ParserConfigurationException {
        setup( uri );
    }
    
        
    public VxmlSPEECH( final URL url ) 
    throws IOException, SAXException, ParserConfigurationException {
        setup( url );
    }
    
        
    public VxmlSPEECH( final InputStream in ) 
    throws IOException, SAXException, ParserConfigurationException {
        setup( in );
    }
    
      
    public VxmlSPEECH( final InputSource is ) 
    throws IOException, SAXException, ParserConfigurationException {
        setup( is );
    }
    
    
    public VxmlSPEECH( final Reader reader ) 
    throws IOException, SAXException, ParserConfigurationException {
        setup( reader );
    }
    
    
    /**
     * Rebuilds this list from clones of the source children, so later edits to either object do
     * not reach the other's children. Each clone is cast back to IVxmlSPEECHMixed, which relies on
     * every child's clone returning its own type; a null entry in the source would fail at the
     * clone call.
     */
    public void setup( final VxmlSPEECH source ) {
        content_.clear();
        int size = source.content_.size();
        for ( int i=0; i<size; ++i ) {
            addContent( (IVxmlSPEECHMixed)
                source.getContent( i ).clone() );
        }
    }
    
    
    public void setup( final Document doc ) {
        setup( doc.getDocumentElement() );
    }
    
    
    public void setup( final Element element ) {
        init( element );
    }
    
    
    /**
     * Pops, rather than peeks, the top element, which is what advances the caller's stack past
     * this SPEECH.
     */
    public void setup( final RStack stack ) {
        init( stack.popElement() );
    }
    
        
    /**
     * Replaces the content with the children of the given element, tried in a fixed order: for
     * each position the first type whose isMatch accepts the next child wins, that child is built
     * from the stack and the loop starts over. The loop stops at the first child no type accepts,
     * so anything from there on is not read and no error is raised.
     */
    private void init( final Element element ) {
        xmlElement = element;
        RStack stack = new RStack( element );
        rNSContext_.declareNamespace( element );
        content_.clear();
        for ( ;; ) {
            // Text is tried before any element type; earlier entries in this chain take priority
            // whenever two types would accept the same child.
            if ( RString.isMatch( stack ) ) {
                addContent( new RString( stack ) );
                continue;
            }
            if ( VxmlProsody.isMatch( stack ) ) {
                addContent( new VxmlProsody( stack ) );
                continue;
            }
            if ( VxmlAudio.isMatch( stack ) ) {
                addContent( new VxmlAudio( stack ) );
                continue;
            }
            if ( VxmlVoice.isMatch( stack ) ) {
                addContent( new VxmlVoice( stack ) );
                continue;
            }
            if ( VxmlEmotion.isMatch( stack ) ) {
                addContent( new VxmlEmotion( stack ) );
                continue;
            }
            if ( VxmlREGWORD.isMatch( stack ) ) {
                addContent( new VxmlREGWORD( stack ) );
                continue;
            }
            if ( VxmlCONTEXT.isMatch( stack ) ) {
                addContent( new VxmlCONTEXT( stack ) );
                continue;
            }
            if ( VxmlJVOICE.isMatch( stack ) ) {
                addContent( new VxmlJVOICE( stack ) );
                continue;
            }
            if ( VxmlBreak.isMatch( stack ) ) {
                addContent( new VxmlBreak( stack ) );
                continue;
            }
            if ( VxmlPhoneme.isMatch( stack ) ) {
                addContent( new VxmlPhoneme( stack ) );
                continue;
            }
            if ( VxmlSayAs.isMatch( stack ) ) {
                addContent( new VxmlSayAs( stack ) );
                continue;
            }
            if ( VxmlParagraph.isMatch( stack ) ) {
                addContent( new VxmlParagraph( stack ) );
                continue;
            }
            if ( VxmlSentence.isMatch( stack ) ) {
                addContent( new VxmlSentence( stack ) );
                continue;
            }
            if ( VxmlS.isMatch( stack ) ) {
                addContent( new VxmlS( stack ) );
                continue;
            }
            if ( VxmlLANG.isMatch( stack ) ) {
                addContent( new VxmlLANG( stack ) );
                continue;
            }
            if ( VxmlPITCH.isMatch( stack ) ) {
                addContent( new VxmlPITCH( stack ) );
                continue;
            }
            if ( VxmlPRON.isMatch( stack ) ) {
                addContent( new VxmlPRON( stack ) );
                continue;
            }
            if ( VxmlEmphasis.isMatch( stack ) ) {
                addContent( new VxmlEmphasis( stack ) );
                continue;
            }
            if ( VxmlP.isMatch( stack ) ) {
                addContent( new VxmlP( stack ) );
                continue;
            }
            if ( VxmlRATE.isMatch( stack ) ) {
                addContent( new VxmlRATE( stack ) );
                continue;
            }
            if ( VxmlValue.isMatch( stack ) ) {
                addContent( new VxmlValue( stack ) );
                continue;
            }
            if ( VxmlMark.isMatch( stack ) ) {
                addContent( new VxmlMark( stack ) );
                continue;
            }
            if ( VxmlBOOKMARK.isMatch( stack ) ) {
                addContent( new VxmlBOOKMARK( stack ) );
                continue;
            }
            if ( VxmlPARTOFSP.isMatch( stack ) ) {
                addContent( new VxmlPARTOFSP( stack ) );
                continue;
            }
            if ( VxmlSILENCE.isMatch( stack ) ) {
                addContent( new VxmlSILENCE( stack ) );
                continue;
            }
            if ( VxmlVOLUME.isMatch( stack ) ) {
                addContent( new VxmlVOLUME( stack ) );
                continue;
            }
            if ( VxmlEnumerate.isMatch( stack ) ) {
                addContent( new VxmlEnumerate( stack ) );
                continue;
            }
            if ( VxmlSPELL.isMatch( stack ) ) {
                addContent( new VxmlSPELL( stack ) );
                continue;
            }
            if ( VxmlEMPH.isMatch( stack ) ) {
                addContent( new VxmlEMPH( stack ) );
                continue;
            }
            if ( VxmlRESET.isMatch( stack ) ) {
                addContent( new VxmlRESET( stack ) );
                continue;
            }
            // Nested SPEECH elements are allowed and parsed recursively by this same method.
            if ( VxmlSPEECH.isMatch( stack ) ) {
                addContent( new VxmlSPEECH( stack ) );
                continue;
            }
            break;
        }
    }
    
    
    /**
     * Deep copy through the copy constructor; see setup(VxmlSPEECH) for what is and is not carried
     * over.
     */
    public Object clone() {
        return new VxmlSPEECH( this );
    }
    
    
    /**
     * The parent may be a Document or any node in one; the new element is created in that owner
     * document. Children are added to the new element before it is attached to the parent, so the
     * parent receives one finished subtree.
     */
    public void makeElement( final Node parent ) {
        Document doc = null;
        if ( parent instanceof Document ) {
            doc = (Document) parent;
        } else {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElementNS( 
            "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "SPEECH" );
        // Lets the namespace context put its declarations on the new element before any child is
        // built under it.
        rNSContext_.setupNamespace( element );
        for ( int i=0, size=content_.size(); i<size; ++i ) {
            IVxmlSPEECHMixed value = (IVxmlSPEECHMixed) content_.get( i );
            value.makeElement( element );
        }
        parent.appendChild( element );
    }
    
    
    public void setup( final File file ) 
    throws IOException, SAXException, ParserConfigurationException {
        // Turns the file into a URL and parses it through the URL path.
        setup( file.toURL() );
    }
    
    
    public void setup( final String uri ) 
    throws IOException, SAXException, ParserConfigurationException {
        // Parses the URI namespace-aware, which the namespace checks in isMatch and init depend
        // on; parser and I/O failures propagate as the declared exceptions.
        setup( UJAXP.getDocument( uri, UJAXP.FLAG_NAMESPACE_AWARE ) );
    }
    
    
    public void setup( final URL url ) 
    throws IOException, SAXException, ParserConfigurationException {
        setup( UJAXP.getDocument( url, UJAXP.FLAG_NAMESPACE_AWARE ) );
    }
    
    
    public void setup( final InputStream in ) 
    throws IOException, SAXException, ParserConfigurationException {
        setup( UJAXP.getDocument( in, UJAXP.FLAG_NAMESPACE_AWARE ) );
    }
    
    
    public void setup( final InputSource is ) 
    throws IOException, SAXException, ParserConfigurationException {
        setup( UJAXP.getDocument( is, UJAXP.FLAG_NAMESPACE_AWARE ) );
    }
    
    
    public void setup( final Reader reader ) 
    throws IOException, SAXException, ParserConfigurationException {
        setup( UJAXP.getDocument( reader, UJAXP.FLAG_NAMESPACE_AWARE ) );
    }
    
    
    /**
     * Builds a new empty document and makes this SPEECH its root element.
     */
    public Document makeDocument() 
    throws ParserConfigurationException {
        Document doc = UJAXP.makeDocument();
        makeElement( doc );
        return doc;
    }
    
    
    /**
     * Text convenience form: wraps the value in an RString and replaces every existing child with
     * it.
     */
    public void setContent( final String value ) {
        setContent( new RString( value ) );
    }
    
    
    public void addContent( final String value ) {
        addContent( new RString( value ) );
    }
    
    
    public void setContentByString( final String value ) {
        setContent( new RString( value ) );
    }
    
    
    public void addContentByString( final String value ) {
        addContent( new RString( value ) );
    }
    
    
    /**
     * The node is wrapped in an RString, so it is stored as a text child rather than as a parsed
     * element.
     */
    public void setContent( final Node value ) {
        setContent( new RString( value ) );
    }
    
    
    public void addContent( final Node value ) {
        addContent( new RString( value ) );
    }
    
    
    public RNSContext rGetRNSContext() {
        return rNSContext_;
    }
    
    
    /**
     * Replaces the context used for prefixes and declarations on the next write; the old context's
     * declarations are not merged in.
     */
    public void rSetRNSContext( final RNSContext rNSContext ) {
        rNSContext_ = rNSContext;
    }
    
    
    /**
     * Returns a new array each call; reordering it does not change this object, but the child
     * objects are shared.
     */
    public IVxmlSPEECHMixed[] getContent() {
        IVxmlSPEECHMixed[] array = new IVxmlSPEECHMixed[ content_.size() ];
        return (IVxmlSPEECHMixed[]) content_.toArray( array );
    }
    
    
    /**
     * Clears the list and adds every entry, each becoming a child of this object. A null array
     * throws before anything is added only if it is null; a null entry is stored first and then
     * throws in the second loop.
     */
    public void setContent( final IVxmlSPEECHMixed[] content ) {
        content_.clear();
        for ( int i=0; i<content.length; ++i ) {
            addContent( content[ i ] );
        }
        for ( int i=0; i<content.length; ++i ) {
            content[ i ].rSetParentRNode( this );
        }
    }
    
    
    /**
     * Leaves exactly one child; a null argument leaves a single null entry in the list.
     */
    public void setContent( final IVxmlSPEECHMixed content ) {
        content_.clear();
        addContent( content );
        if ( content != null ) {
            content.rSetParentRNode( this );
        }
    }
    
    
    /**
     * Appends and makes this object the child's parent; null is stored as is and gets no parent.
     */
    public void addContent( final IVxmlSPEECHMixed content ) {
        content_.add( content );
        if ( content != null ) {
            content.rSetParentRNode( this );
        }
    }
    
    
    public void addContent( final IVxmlSPEECHMixed[] content ) {
        for ( int i=0; i<content.length; ++i ) {
            addContent( content[ i ] );
        }
        for ( int i=0; i<content.length; ++i ) {
            content[ i ].rSetParentRNode( this );
        }
    }
    
    
    public int sizeContent() {
        return content_.size();
    }
    
    
    public IVxmlSPEECHMixed getContent( final int index ) {
        return (IVxmlSPEECHMixed) content_.get( index );
    }
    
    
    /**
     * Replaces the child at the index, which must be within 0 and size minus one or the list
     * throws; the replaced child's parent reference is left as it was.
     */
    public void setContent( final int index, final IVxmlSPEECHMixed content ) {
        content_.set( index, content );
        if ( content != null ) {
            content.rSetParentRNode( this );
        }
    }
    
    
    /**
     * Inserts before the given index; an index equal to the size appends, as with List.add.
     */
    public void addContent( final int index, final IVxmlSPEECHMixed content ) {
        content_.add( index, content );
        if ( content != null ) {
            content.rSetParentRNode( this );
        }
    }
    
    
    /**
     * Removes by position; the removed child still names this object as its parent.
     */
    public void removeContent( final int index ) {
        content_.remove( index );
    }
    
    
    /**
     * Removes only the first entry equal to the argument under its equals method; nothing happens
     * if it is absent.
     */
    public void removeContent( final IVxmlSPEECHMixed content ) {
        content_.remove( content );
    }
    
    
    public void clearContent() {
        content_.clear();
    }
    
    
    public Element rGetElement() {
        return xmlElement;
    }
    
    
    /**
     * Writes this element as a text document. The context's document flag is on only while this
     * call writes, and the finally block turns it off again even if a child throws, so later
     * writes by other elements do not see it.
     */
    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        rNSContext_.setDocument(true);
        try { makeTextElement( buffer ); } finally { rNSContext_.setDocument(false); }
        return new String( buffer );
    }
    
    
    /**
     * Writes the element in two passes over the same children: the first, while the start tag is
     * still open, lets each child add attributes, and the second writes each child's markup
     * between the tags. For a SPEECH with children text "Hi" and a break, the first pass adds
     * nothing from the text, the start tag is closed, then "Hi" and the break's markup follow
     * before the end tag.
     */
    public void makeTextElement( final StringBuffer buffer ) {
        String prefix = rNSContext_.getPrefixByUri( 
            "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML" );
        buffer.append( "<" );
        // The same prefix is used for the start and end tags, so the two always match.
        URelaxer.makeQName( prefix, "SPEECH", buffer );
        rNSContext_.makeNSMappings( buffer );
        for ( int i=0, size=content_.size(); i<size; ++i ) {
            IVxmlSPEECHMixed value = (IVxmlSPEECHMixed) content_.get( i );
            value.makeTextAttribute( buffer );
        }
        buffer.append( ">" );
        for ( int i=0, size=content_.size(); i<size; ++i ) {
            IVxmlSPEECHMixed value = (IVxmlSPEECHMixed) content_.get( i );
            value.makeTextElement( buffer );
        }
        buffer.append( "</" );
        URelaxer.makeQName( prefix, "SPEECH", buffer );
        buffer.append( ">" );
    }
    
    
    /**
     * Same two-pass output as the StringBuffer form, but I/O errors from the writer or any child
     * propagate to the caller.
     */
    public void makeTextElement( final Writer buffer ) 
    throws IOException {
        String prefix = rNSContext_.getPrefixByUri( 
            "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML" );
        buffer.write( "<" );
        URelaxer.makeQName( prefix, "SPEECH", buffer );
        rNSContext_.makeNSMappings( buffer );
        for ( int i=0, size=content_.size(); i<size; ++i ) {
            IVxmlSPEECHMixed value = (IVxmlSPEECHMixed) content_.get( i );
            value.makeTextAttribute( buffer );
        }
        buffer.write( ">" );
        for ( int i=0, size=content_.size(); i<size; ++i ) {
            IVxmlSPEECHMixed value = (IVxmlSPEECHMixed) content_.get( i );
            value.makeTextElement( buffer );
        }
        buffer.write( "</" );
        URelaxer.makeQName( prefix, "SPEECH", buffer );
        buffer.write( ">" );
    }
    
    
    /**
     * Same two-pass output written to a PrintWriter; the three forms must be kept in step when the
     * output changes.
     */
    public void makeTextElement( final PrintWriter buffer ) {
        String prefix = rNSContext_.getPrefixByUri( 
            "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML" );
        buffer.print( "<" );
        URelaxer.makeQName( prefix, "SPEECH", buffer );
        rNSContext_.makeNSMappings( buffer );
        for ( int i=0, size=content_.size(); i<size; ++i ) {
            IVxmlSPEECHMixed value = (IVxmlSPEECHMixed) content_.get( i );
            value.makeTextAttribute( buffer );
        }
        buffer.print( ">" );
        for ( int i=0, size=content_.size(); i<size; ++i ) {
            IVxmlSPEECHMixed value = (IVxmlSPEECHMixed) content_.get( i );
            value.makeTextElement( buffer );
        }
        buffer.print( "</" );
        URelaxer.makeQName( prefix, "SPEECH", buffer );
        buffer.print( ">" );
    }
    
    
    /**
     * A SPEECH contributes no attributes to its parent's start tag, so when it is a child the
     * parent's attribute pass writes nothing for it.
     */
    public void makeTextAttribute( final StringBuffer buffer ) {
    }
    
    
    public void makeTextAttribute( final Writer buffer )
    throws IOException {
    }
    
    
    public void makeTextAttribute( final PrintWriter buffer ) {
    }
    
    
    /**
     * Falls back to the default object text if serialization throws anything, so printing never
     * fails.
     */
    public String toString() {
        try {
            return makeTextDocument();
        } catch ( Exception e ) {
            return super.toString();
        }
    }
    
    
    /**
     * The visitor's return value decides, by the visitor's own rules, whether to go into the
     * children.
     */
    public boolean enter( final IRVisitor visitor ) {
        return visitor.enter( this );
    }
    
    
    public void leave( final IRVisitor visitor ) {
        visitor.leave( this );
    }
    
    
    public IRNode rGetParentRNode() {
        return parentRNode_;
    }
    
    
    public void rSetParentRNode( final IRNode parentRNode ) {
        parentRNode_ = parentRNode;
    }
    
    
    /**
     * Returns the children as nodes in list order through a fresh array; null entries stay in
     * place.
     */
    public IRNode[] rGetRNodes() {
        List classNodes = new ArrayList();
        classNodes.addAll( content_ );
        IRNode[] nodes = new IRNode[ classNodes.size() ];
        return (IRNode[]) classNodes.toArray( nodes );
    }
    
    
    /**
     * Accepts an element only when its namespace and local name match SPEECH and every child can
     * be consumed by one of the allowed types. Children are removed greedily from a private stack;
     * when no type accepts the next child, the loop stops and the element is rejected unless
     * nothing is left. For a SPEECH holding a break and then an unknown element, the break is
     * consumed, the unknown one stops the loop, the stack is not empty, and the result is false.
     */
    public static boolean isMatch( final Element element ) {
        if ( !URelaxer2.isTargetElement( 
            element, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "SPEECH" ) ) {
            return false;
        }
        // A fresh stack over the element's children, so checking never moves the caller's stack.
        RStack target = new RStack( element );
        boolean $match$ = false;
        if ( RString.isMatch( target ) ) {
            $match$ = true;
        }
        for ( ;; ) {
            if ( VxmlProsody.isMatchHungry( target ) ) {
                $match$ = true;
                continue;
            }
            if ( VxmlAudio.isMatchHungry( target ) ) {
                $match$ = true;
                continue;
            }
            if ( VxmlVoice.isMatchHungry( target ) ) {
                $match$ = true;
                continue;
            }
            if ( VxmlEmotion.isMatchHungry( target ) ) {
                $match$ = true;
                continue;
            }
            if ( VxmlREGWORD.isMatchHungry( target ) ) {
                $match$ = true;
                continue;
            }
            if ( VxmlCONTEXT.isMatchHungry( target ) ) {
                $match$ = true;
                continue;
            }
            if ( VxmlJVOICE.isMatchHungry( target ) ) {
                $match$ = true;
                continue;
            }
            if ( VxmlBreak.isMatchHungry( target ) ) {
                $match$ = true;
                continue;
            }
            if ( VxmlPhoneme.isMatchHungry( target ) ) {
                $match$ = true;
                continue;
            }
            if ( VxmlSayAs.isMatchHungry( target ) ) {
                $match$ = true;
                continue;
            }
            if ( VxmlParagraph.isMatchHungry( target ) ) {
                $match$ = true;
                continue;
            }
            if ( VxmlSentence.isMatchHungry( target ) ) {
                $match$ = true;
                continue;
            }
            if ( VxmlS.isMatchHungry( target ) ) {
                $match$ = true;
                continue;
            }
            if ( VxmlLANG.isMatchHungry( target ) ) {
                $match$ = true;
                continue;
            }
            if ( VxmlPITCH.isMatchHungry( target ) ) {
                $match$ = true;
                continue;
            }
            if ( VxmlPRON.isMatchHungry( target ) ) {
                $match$ = true;
                continue;
            }
            if ( VxmlEmphasis.isMatchHungry( target ) ) {
                $match$ = true;
                continue;
            }
            if ( VxmlP.isMatchHungry( target ) ) {
                $match$ = true;
                continue;
            }
            if ( VxmlRATE.isMatchHungry( target ) ) {
                $match$ = true;
                continue;
            }
            if ( VxmlValue.isMatchHungry( target ) ) {
                $match$ = true;
                continue;
            }
            if ( VxmlMark.isMatchHungry( target ) ) {
                $match$ = true;
                continue;
            }
            if ( VxmlBOOKMARK.isMatchHungry( target ) ) {
                $match$ = true;
                continue;
            }
            if ( VxmlPARTOFSP.isMatchHungry( target ) ) {
                $match$ = true;
                continue;
            }
            if ( VxmlSILENCE.isMatchHungry( target ) ) {
                $match$ = true;
                continue;
            }
            if ( VxmlVOLUME.isMatchHungry( target ) ) {
                $match$ = true;
                continue;
            }
            if ( VxmlEnumerate.isMatchHungry( target ) ) {
                $match$ = true;
                continue;
            }
            if ( VxmlSPELL.isMatchHungry( target ) ) {
                $match$ = true;
                continue;
            }
            if ( VxmlEMPH.isMatchHungry( target ) ) {
                $match$ = true;
                continue;
            }
            if ( VxmlRESET.isMatchHungry( target ) ) {
                $match$ = true;
                continue;
            }
            // Nested SPEECH children are checked by a recursive call, so the check covers the
            // whole subtree.
            if ( VxmlSPEECH.isMatchHungry( target ) ) {
                $match$ = true;
                continue;
            }
            break;
        }
        // Only the leftover check decides the result; an element with no children passes because
        // nothing is left.
        if ( !target.isEmptyElement() ) {
            return false;
        }
        return true;
    }
    
    
    /**
     * Looks at the top element without removing it; an empty stack gives false.
     */
    public static boolean isMatch( final RStack stack ) {
        Element element = stack.peekElement();
        if ( element == null ) {
            return false;
        }
        return isMatch( element );
    }
    
    
    /**
     * Like isMatch, but removes the top element when it matches; this is what lets the greedy
     * loops in a parent's isMatch move forward.
     */
    public static boolean isMatchHungry( final RStack stack ) {
        Element element = stack.peekElement();
        if ( element == null ) {
            return false;
        }
        if ( isMatch( element ) ) {
            stack.popElement();
            return true;
        }
        return false;
    }
    
}
