/*
 * Models an enumerate element of a fixed VXML namespace as a node holding an ordered list of
 * mixed-content children. Every parsing entry point (file, URI, URL, stream, reader, InputSource,
 * Document, Element, RStack) ends in init, which walks the element's children through an RStack.
 * init tries each allowed content type in a fixed order and appends whatever it builds. The tree
 * is written back out either as DOM nodes through makeElement or as markup text through the
 * makeTextElement overloads, and both read prefixes and declarations from the shared rNSContext_.
 * The static isMatch methods check whether an element has this shape without building objects, and
 * parents call them before constructing this node from their own stack.
 */
package renrilio.relaxer.vxml20;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The class implements the Mixed and MixedChoice interfaces of many other element types, so one
 * instance can be stored directly in those parents' content lists.
 */
public class VxmlEnumerate 
   implements Serializable, Cloneable, IRNSContainer,
         IVxmlSPEECHMixed, IVxmlSPEECHMixedChoice, IVxmlEMPHMixed, IVxmlEMPHMixedChoice,
         IVxmlSPELLMixed, IVxmlSPELLMixedChoice, IVxmlEnumerateMixed, IVxmlEnumerateMixedChoice, 
         IRVisitable, IRNode, IVxmlVOLUMEMixed, IVxmlVOLUMEMixedChoice, 
         IVxmlPARTOFSPMixed, IVxmlPARTOFSPMixedChoice, IVxmlSentenceMixed, IVxmlSentenceMixedChoice,
         IVxmlRATEMixed, IVxmlRATEMixedChoice, IVxmlPMixed, IVxmlPMixedChoice, IVxmlPRONMixed, IVxmlPRONMixedChoice,
         IVxmlSMixed, IVxmlSMixedChoice, IVxmlLANGMixed, IVxmlLANGMixedChoice,
         IVxmlEmphasisMixed, IVxmlEmphasisMixedChoice, IVxmlParagraphMixed, IVxmlParagraphMixedChoice,
         IVxmlPITCHMixed, IVxmlPITCHMixedChoice, IVxmlCONTEXTMixed, IVxmlCONTEXTMixedChoice,
         IVxmlJVOICEMixed, IVxmlJVOICEMixedChoice, IVxmlEmotionMixed, IVxmlEmotionMixedChoice,
         IVxmlVoiceMixed, IVxmlVoiceMixedChoice, IVxmlAudioMixed, IVxmlAudioMixedChoice,
         IVxmlProsodyMixed, IVxmlProsodyMixedChoice, IVxmlChoiceMixed, IVxmlChoiceMixedChoice,
         IVxmlPromptMixed, IVxmlPromptMixedChoice, IVxmlMediaMixedMixed, IVxmlMediaMixedMixedChoice,
         IVxmlIfMixed, IVxmlIfMixedChoice, IVxmlCatchMixed, IVxmlCatchMixedChoice,
         IVxmlNoinputMixed, IVxmlNoinputMixedChoice, IVxmlHelpMixed, IVxmlHelpMixedChoice,
         IVxmlNomatchMixed, IVxmlNomatchMixedChoice, IVxmlErrorMixed, IVxmlErrorMixedChoice,
         IVxmlMenuMixed, IVxmlMenuMixedChoice, IVxmlFilledMixed, IVxmlFilledMixedChoice,
         IVxmlObjectMixed, IVxmlObjectMixedChoice, IVxmlSubdialogMixed, IVxmlSubdialogMixedChoice,
         IVxmlRecordMixed, IVxmlRecordMixedChoice, IVxmlTransferMixed, IVxmlTransferMixedChoice,
         IVxmlFieldMixed, IVxmlFieldMixedChoice, IVxmlInitialMixed, IVxmlInitialMixedChoice, IVxmlBlockMixed, IVxmlBlockMixedChoice
{
    // This holds namespace state shared by parsing and output. init declares the parsed element's
    // namespaces into it, and every output method looks up the prefix and mappings here.
    // rSetRNSContext can swap it for another context.
    private RNSContext rNSContext_ = new RNSContext( this, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML" );
    // This is a raw list of IVxmlEnumerateMixed entries in document order. Every output and copy
    // path iterates it by index, so the order of entries is the order of output.
    private java.util.List content_ = new java.util.ArrayList();
   // This is the element last handed to init. It stays null for instances built empty or copied
   // through setup(VxmlEnumerate), and rGetElement returns it unchanged.
   private Element xmlElement;
   // The container that adds this node sets this through rSetParentRNode.
   private IRNode parentRNode_;
    
    public VxmlEnumerate()
    {
    }
    
    // Builds a deep copy of the content: each child of source is cloned. The namespace context,
    // xmlElement and parent link are not copied.
    public VxmlEnumerate( VxmlEnumerate source )
    {
        setup(source);
    }
    
    // Takes the next element from the caller's stack, so the caller's stack advances past it.
    // Callers test it first with isMatch(RStack).
    public VxmlEnumerate( RStack stack )
    {
        setup(stack);
    }
    
    // Parses from the document's root element.
    public VxmlEnumerate( Document doc )
    {
        setup(doc.getDocumentElement());
    }
    
    public VxmlEnumerate( Element element )
    {
        setup(element);
    }
    
    // Converts the file to a URL and parses it, so I/O, SAX and parser configuration failures
    // reach the caller.
    public VxmlEnumerate( File file ) 
    throws java.io.IOException, org.xml.sax.SAXException,
            javax.xml.parsers.ParserConfigurationException
    {
        setup(file);
    }
    
    // Parses the resource the string names.
    public VxmlEnumerate( String uri ) 
    throws java.io.IOException, org.xml.sax.SAXException,
            javax.xml.parsers.ParserConfigurationException
    {
        setup(uri);
    }
    
    // Parses the document the URL points to.
    public VxmlEnumerate( java.net.URL url ) 
    throws java.io.IOException, org.xml.sax.SAXException,
            javax.xml.parsers.ParserConfigurationException
    {
        setup(url);
    }
    
    // Parses an XML document read from the stream.
    public VxmlEnumerate( java.io.InputStream in ) 
    throws java.io.IOException, org.xml.sax.SAXException,
            javax.xml.parsers.ParserConfigurationException
    {
        setup(in);
    }
    
    // Parses an XML document read from the character stream.
    public VxmlEnumerate( java.io.Reader reader ) 
    throws java.io.IOException, org.xml.sax.SAXException,
            javax.xml.parsers.ParserConfigurationException
    {
        setup(reader);
    }
    
    
    // Parses from a SAX input source.
    public VxmlEnumerate( org.xml.sax.InputSource is) 
    throws java.io.IOException, org.xml.sax.SAXException,
            javax.xml.parsers.ParserConfigurationException
    {
        setup(is);
    }
    
    // Clears first, so existing content is replaced rather than extended. Each clone is cast back
    // to IVxmlEnumerateMixed and added through addContent, which points the clone's parent link at
    // this node.
    public void setup( VxmlEnumerate source ) 
    {
        content_.clear();
        int size = source.content_.size();
        for ( int i = 0; i < size; i++ )
        {
            addContent( (IVxmlEnumerateMixed)source.getContent(i).clone() );
        }
    }
    
    // Delegates to the root element.
    public void setup( Document doc )
    {
        setup(doc.getDocumentElement());
    }
    
    // Re-parses, replacing all content.
    public void setup( Element element )
    {
        init(element);
    }
    
    // Pops rather than peeks, so on return the stack is positioned after this element.
    public void setup( RStack stack )
    {
        init(stack.popElement());
    }
    
    // Each pass tries the candidate types from top to bottom. The first one that matches builds
    // its node from the stack, consuming what it needs, and the loop restarts from the top. Each
    // pass therefore adds exactly one entry: a run of children matched as RString, VxmlBreak and
    // RString yields three entries in that order. The loop ends when no type matches. Unmatched
    // remaining children are not reported here.
    private void init( Element element )
    {
      this.xmlElement = element;
        RStack stack = new RStack(element);
        // The namespaces are recorded before children are parsed, so the context already reflects
        // this element when output runs later.
        rNSContext_.declareNamespace(element);
        // The list is cleared so that a repeated setup replaces the content instead of appending
        // to it.
        content_.clear();
        // consume child nodes until none of the allowed content types matches
        while(true)
        {
            // Text is tried first on every pass, before any element type.
            if ( RString.isMatch(stack) )
            {
                addContent(new RString(stack));
                continue;
            }
            
            if ( VxmlProsody.isMatch(stack) )
            {
                addContent(new VxmlProsody(stack));
                continue;
            }
            if ( VxmlAudio.isMatch(stack) )
            {
                addContent(new VxmlAudio(stack));
                continue;
            }
            if ( VxmlVoice.isMatch(stack) )
            {
                addContent(new VxmlVoice(stack));
                continue;
            }
            if ( VxmlEmotion.isMatch(stack) )
            {
                addContent(new VxmlEmotion(stack));
                continue;
            }
            if ( VxmlREGWORD.isMatch(stack) )
            {
                addContent(new VxmlREGWORD(stack));
                continue;
            }
            if ( VxmlCONTEXT.isMatch(stack) )
            {
                addContent(new VxmlCONTEXT(stack));
                continue;
            }
            if ( VxmlJVOICE.isMatch(stack) )
            {
                addContent(new VxmlJVOICE(stack));
                continue;
            }
            if ( VxmlBreak.isMatch(stack) )
            {
                addContent(new VxmlBreak(stack));
                continue;
            }
            if ( VxmlPhoneme.isMatch(stack) )
            {
                addContent(new VxmlPhoneme(stack));
                continue;
            }
            if ( VxmlSayAs.isMatch(stack) )
            {
                addContent(new VxmlSayAs(stack));
                continue;
            }
            if ( VxmlParagraph.isMatch(stack) )
            {
                addContent(new VxmlParagraph(stack));
                continue;
            }
            if ( VxmlSentence.isMatch(stack) )
            {
                addContent(new VxmlSentence(stack));
                continue;
            }
            if ( VxmlS.isMatch(stack) )
            {
                addContent(new VxmlS(stack));
                continue;
            }
            if ( VxmlLANG.isMatch(stack) )
            {
                addContent(new VxmlLANG(stack));
                continue;
            }
            if ( VxmlPITCH.isMatch(stack) )
            {
                addContent(new VxmlPITCH(stack));
                continue;
            }
            if ( VxmlPRON.isMatch(stack) )
            {
                addContent(new VxmlPRON(stack));
                continue;
            }
            if ( VxmlRATE.isMatch(stack) )
            {
                addContent(new VxmlRATE(stack));
                continue;
            }
            if ( VxmlEmphasis.isMatch(stack) )
            {
                addContent(new VxmlEmphasis(stack));
                continue;
            }
            if ( VxmlP.isMatch(stack) )
            {
                addContent(new VxmlP(stack));
                continue;
            }
            if ( VxmlValue.isMatch(stack) )
            {
                addContent(new VxmlValue(stack));
                continue;
            }
            if ( VxmlMark.isMatch(stack) )
            {
                addContent(new VxmlMark(stack));
                continue;
            }
            if ( VxmlBOOKMARK.isMatch(stack) )
            {
                addContent(new VxmlBOOKMARK(stack));
                continue;
            }
            if ( VxmlPARTOFSP.isMatch(stack) )
            {
                addContent(new VxmlPARTOFSP(stack));
                continue;
            }
            if ( VxmlSILENCE.isMatch(stack) )
            {
                addContent(new VxmlSILENCE(stack));
                continue;
            }
            if ( VxmlVOLUME.isMatch(stack) )
            {
                addContent(new VxmlVOLUME(stack));
                continue;
            }
            if ( VxmlSPELL.isMatch(stack) )
            {
                addContent(new VxmlSPELL(stack));
                continue;
            }
            if ( VxmlSPEECH.isMatch(stack) )
            {
                addContent(new VxmlSPEECH(stack));
                continue;
            }
            // An enumerate nested inside an enumerate is parsed by recursion through the RStack
            // constructor.
            if ( VxmlEnumerate.isMatch(stack) )
            {
                addContent(new VxmlEnumerate(stack));
                continue;
            }
            if ( VxmlEMPH.isMatch(stack) )
            {
                addContent(new VxmlEMPH(stack));
                continue;
            }
            if ( VxmlRESET.isMatch(stack) )
            {
                addContent(new VxmlRESET(stack));
                continue;
            }
            // Reached only when none of the candidates above matched the current position.
            break;
        }
    }
    
    // Delegates to the copy constructor, so the clone has cloned children, a fresh namespace
    // context, no source element and no parent.
    public Object clone()
    {
        return new VxmlEnumerate( this );
    }
    
    // Finds the document that owns new nodes and creates the enumerate element with namespace
    // setup. Each child appends its own DOM form under that element, and the finished element is
    // then attached to parent.
    public void makeElement( org.w3c.dom.Node parent )
    {
        Document doc;
        // A Document has no owner document in DOM, so it must be used directly. Any other node
        // supplies its owner.
        if (parent instanceof Document)
        {
            doc = (Document)parent;
        }
        else
        {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElementNS( "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "enumerate" );
        rNSContext_.setupNamespace(element);
        int contentLen = content_.size();
        for ( int contentIdx = 0; contentIdx < contentLen; contentIdx++ )
        {
            IVxmlEnumerateMixed value = (IVxmlEnumerateMixed)content_.get(contentIdx);
            value.makeElement(element);
        }
        // The element is attached last, after all children have been added to it.
        parent.appendChild(element);
    }
    
    // Routes through the URL overload.
    public void setup( File file ) 
    throws java.io.IOException, org.xml.sax.SAXException,
            javax.xml.parsers.ParserConfigurationException 
    {
        setup( file.toURL() );
    }
    
    public void setup( String uri ) 
    throws java.io.IOException, org.xml.sax.SAXException,
            javax.xml.parsers.ParserConfigurationException
    {
        // The document is parsed namespace-aware, because isTargetElement matches the element by
        // namespace and local name.
        setup( UJAXP.getDocument(uri, UJAXP.FLAG_NAMESPACE_AWARE) );
    }
    
    public void setup( java.net.URL url ) 
    throws java.io.IOException, org.xml.sax.SAXException,
            javax.xml.parsers.ParserConfigurationException
    {
        setup( UJAXP.getDocument(url, UJAXP.FLAG_NAMESPACE_AWARE) );
    }
    
    public void setup( java.io.InputStream in ) 
    throws java.io.IOException, org.xml.sax.SAXException,
            javax.xml.parsers.ParserConfigurationException
    {
        setup( UJAXP.getDocument( in, UJAXP.FLAG_NAMESPACE_AWARE ) );
    }
    
    public void setup( org.xml.sax.InputSource is ) 
    throws java.io.IOException, org.xml.sax.SAXException,
            javax.xml.parsers.ParserConfigurationException
    {
        setup( UJAXP.getDocument( is, UJAXP.FLAG_NAMESPACE_AWARE ) );
    }
    
    public void setup( java.io.Reader reader ) 
    throws java.io.IOException, org.xml.sax.SAXException,
            javax.xml.parsers.ParserConfigurationException
    {
        setup( UJAXP.getDocument( reader, UJAXP.FLAG_NAMESPACE_AWARE ) );
    }
    
    // Creates an empty document and makes this enumerate its root element.
    public org.w3c.dom.Document makeDocument() 
    throws javax.xml.parsers.ParserConfigurationException
    {
        Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }
    
    // Wraps the string as one RString and replaces all content with it.
    public void setContent( String value )
    {
        setContent( new RString(value) );
    }
    
    // Wraps the string as an RString and appends it.
    public void addContent( String value )
    {
        addContent( new RString(value) );
    }
    
    // Behaves the same as setContent(String).
    public void setContentByString( String value )
    {
        setContent( new RString(value) );
    }
    
    // Behaves the same as addContent(String).
    public void addContentByString( String value )
    {
        addContent( new RString(value) );
    }
    
    // Wraps the DOM node as an RString and replaces all content with it.
    public void setContent( Node value )
    {
        setContent( new RString(value) );
    }
    
    // Wraps the DOM node as an RString and appends it.
    public void addContent( Node value )
    {
        addContent( new RString(value) );
    }
    
    public RNSContext rGetRNSContext()
    {
        return rNSContext_;
    }
    
    // Later prefix lookups and namespace mappings on output come from the new context.
    public void rSetRNSContext( RNSContext rNSContext )
    {
        rNSContext_ = rNSContext;
    }
    
    // Returns a new array each call. Reordering the array does not change content_, but the
    // entries are the same objects as those in the list.
    public IVxmlEnumerateMixed[] getContent()
    {
        IVxmlEnumerateMixed[] array = new IVxmlEnumerateMixed[content_.size()];
        return (IVxmlEnumerateMixed[])content_.toArray(array);
    }
    
    // Replaces all content with the array's entries in order. An empty array leaves the content
    // empty.
    public void setContent( IVxmlEnumerateMixed[] content )
    {
        content_.clear();
        for ( int contentIdx = 0; contentIdx < content.length; contentIdx++ )
        {
            addContent( content[contentIdx] );
        }
        for ( int contentIdx = 0; contentIdx < content.length; contentIdx++ )
        {
            content[contentIdx].rSetParentRNode( this );
        }
    }
    
    // Leaves exactly one entry. A null argument is stored as that entry without a parent link.
    public void setContent(IVxmlEnumerateMixed content)
    {
        content_.clear();
        addContent(content);
        if ( content != null )
        {
            content.rSetParentRNode( this );
        }
    }
    
    // Appends at the end. The parent link is set only for non-null values.
    public void addContent(IVxmlEnumerateMixed content)
    {
        content_.add(content);
        if ( content != null )
        {
            content.rSetParentRNode( this );
        }
    }
    
    // Appends every entry in array order after the existing content.
    public void addContent(IVxmlEnumerateMixed[] content)
    {
        for ( int contentIdx = 0; contentIdx < content.length; contentIdx++ )
        {
            addContent( content[contentIdx] );
        }
        for ( int contentIdx = 0; contentIdx < content.length; contentIdx++ )
        {
            content[contentIdx].rSetParentRNode( this );
        }
    }
    
    public int sizeContent()
    {
        return content_.size();
    }
    
    // Out-of-range indexes throw IndexOutOfBoundsException from the ArrayList.
    public IVxmlEnumerateMixed getContent(int index)
    {
        return (IVxmlEnumerateMixed)content_.get(index);
    }
    
    // Replaces the entry at index and points the new entry's parent at this node. The old entry's
    // parent link is left unchanged.
    public void setContent(int index, IVxmlEnumerateMixed content)
    {
        content_.set(index, content);
        if ( content != null )
        {
            content.rSetParentRNode( this );
        }
    }
    
    // Inserts at index and shifts later entries one place right. An index equal to sizeContent()
    // appends.
    public void addContent(int index, IVxmlEnumerateMixed content)
    {
        content_.add(index, content);
        if ( content != null )
        {
            content.rSetParentRNode( this );
        }
    }
    
    // Removes by position. The removed entry's parent link is left unchanged.
    public void removeContent( int index )
    {
        content_.remove(index);
    }
    
    // Removes the first entry equal to the argument, and does nothing if there is none.
    public void removeContent(IVxmlEnumerateMixed content)
    {
        content_.remove(content);
    }
    
    public void clearContent()
    {
        content_.clear();
    }
    
    // Returns null unless the node was built by parsing.
    public org.w3c.dom.Element rGetElement()
    {
        return xmlElement;
    }

    // The document flag is on only while this call writes. The finally block turns it off even if
    // writing throws, so later makeTextElement calls run in element mode.
    public String makeTextDocument()
    {
        StringBuffer buffer = new StringBuffer();
        rNSContext_.setDocument(true);
        try { makeTextElement( buffer ); } finally { rNSContext_.setDocument(false); }
        return new String(buffer);
    }

    // Writes the start tag name, then the namespace mappings. A first pass lets every child append
    // attribute text before the start tag closes, so that pass must come before ">". A second pass
    // writes each child's markup, and the end tag reuses the same prefix.
    public void makeTextElement( StringBuffer buffer )
    {
        String prefix;
        
        prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        buffer.append( "<" );
        URelaxer.makeQName( prefix, "enumerate", buffer );
        
        rNSContext_.makeNSMappings( buffer );
        
        int contentLen;
        
        // The size is read again for each pass.
        contentLen = content_.size();
        for ( int contentIdx = 0; contentIdx < contentLen; contentIdx++ )
        {
            IVxmlEnumerateMixed value = (IVxmlEnumerateMixed)content_.get(contentIdx);
            value.makeTextAttribute(buffer);
        }
        buffer.append( ">" );
        
        contentLen = content_.size();
        for ( int contentIdx = 0; contentIdx < contentLen; contentIdx++ )
        {
            IVxmlEnumerateMixed value = (IVxmlEnumerateMixed)content_.get(contentIdx);
            value.makeTextElement(buffer);
        }
        
        buffer.append( "</" );
        URelaxer.makeQName( prefix, "enumerate", buffer );
        buffer.append( ">" );
    }
    
    // Takes the same steps as the StringBuffer version. Write failures propagate as IOException,
    // possibly leaving partial output in the writer.
    public void makeTextElement( Writer buffer ) throws IOException
    {
        String prefix;
        
        prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        buffer.write( "<" );
        URelaxer.makeQName( prefix, "enumerate", buffer );
        
        rNSContext_.makeNSMappings( buffer );
        
        int contentLen;
        
        contentLen = content_.size();
        for ( int contentIdx = 0; contentIdx < contentLen; contentIdx++ )
        {
            IVxmlEnumerateMixed value = (IVxmlEnumerateMixed)content_.get(contentIdx);
            value.makeTextAttribute(buffer);
        }
        buffer.write( ">" );
        
        contentLen = content_.size();
        for ( int contentIdx = 0; contentIdx < contentLen; contentIdx++ )
        {
            IVxmlEnumerateMixed value = (IVxmlEnumerateMixed)content_.get(contentIdx);
            value.makeTextElement(buffer);
        }
        
        buffer.write( "</" );
        URelaxer.makeQName( prefix, "enumerate", buffer );
        buffer.write( ">" );
    }
    
    // Takes the same steps again. A PrintWriter reports write failures through its error flag
    // instead of throwing.
    public void makeTextElement( java.io.PrintWriter buffer )
    {
        String prefix;
        
        prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        buffer.print( "<" );
        URelaxer.makeQName( prefix, "enumerate", buffer );
        
        rNSContext_.makeNSMappings( buffer );
        
        int contentLen;
        
        contentLen = content_.size();
        for ( int contentIdx = 0; contentIdx < contentLen; contentIdx++ )
        {
            IVxmlEnumerateMixed value = (IVxmlEnumerateMixed)content_.get(contentIdx);
            value.makeTextAttribute(buffer);
        }
        buffer.print( ">" );
        
        contentLen = content_.size();
        for ( int contentIdx = 0; contentIdx < contentLen; contentIdx++ )
        {
            IVxmlEnumerateMixed value = (IVxmlEnumerateMixed)content_.get(contentIdx);
            value.makeTextElement(buffer);
        }
        
        buffer.print( "</" );
        URelaxer.makeQName( prefix, "enumerate", buffer );
        buffer.print( ">" );
    }
    
    // An enumerate contributes no attribute text when a parent runs its start-tag pass over its
    // children.
    public void makeTextAttribute(StringBuffer buffer)
    {
    }
    
    // Empty for the same reason as the StringBuffer form.
    public void makeTextAttribute(Writer buffer) throws IOException
    {
    }
    
    // Empty for the same reason as the StringBuffer form.
    public void makeTextAttribute(java.io.PrintWriter buffer)
    {
    }
    
    // Falls back to Object.toString if writing the markup throws.
    public String toString()
    {
        try
        {
            return makeTextDocument();
        }
        catch ( Exception e )
        {
            return super.toString();
        }
    }
    
    // The visitor's return value tells the caller whether to visit this node's children.
    public boolean enter(IRVisitor visitor)
    {
        return visitor.enter(this);
    }
    
    public void leave(IRVisitor visitor)
    {
        visitor.leave(this);
    }

    // Returns null until a container has added this node.
    public IRNode rGetParentRNode()
    {
        return parentRNode_;
    }
    
    public void rSetParentRNode( IRNode parentRNode )
    {
        parentRNode_ = parentRNode;
    }

    // Copies the content into a new IRNode array. The typed toArray throws ArrayStoreException if
    // an entry is not an IRNode.
    public IRNode[] rGetRNodes()
    {
        java.util.List classNodes = new java.util.ArrayList();
        classNodes.addAll( content_ );
        IRNode[] nodes = new IRNode[classNodes.size()];
        return (IRNode[])classNodes.toArray(nodes);
    }
    
    // Rejects elements with a different namespace or name. Otherwise it consumes children greedily
    // with a fresh RStack over the element, and the result depends only on whether every child was
    // consumed.
    public static boolean isMatch( Element element )
    {
        if ( !URelaxer2.isTargetElement(element, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "enumerate" ) )
        {
            return false;
        }
        
        RStack target = new RStack(element);
        boolean $match$ = false;
        
        // Text is checked once here, before the greedy loop.
        if ( RString.isMatch(target) )
        {
            $match$ = true;
        }
        
        // Each hungry check pops the child it matches, so every successful pass advances the stack
        // and then restarts from the first candidate.
        LOOP:
        while(true)
        {
            if ( VxmlProsody.isMatchHungry(target) )
            {
                $match$ = true;
                continue LOOP;
            }
            if ( VxmlAudio.isMatchHungry(target) )
            {
                $match$ = true;
                continue LOOP;
            }
            if ( VxmlVoice.isMatchHungry(target) )
            {
                $match$ = true;
                continue LOOP;
            }
            if ( VxmlEmotion.isMatchHungry(target) )
            {
                $match$ = true;
                continue LOOP;
            }
            if ( VxmlREGWORD.isMatchHungry(target) )
            {
                $match$ = true;
                continue LOOP;
            }
            if ( VxmlCONTEXT.isMatchHungry(target) )
            {
                $match$ = true;
                continue LOOP;
            }
            if ( VxmlJVOICE.isMatchHungry(target) )
            {
                $match$ = true;
                continue LOOP;
            }
            if ( VxmlBreak.isMatchHungry(target) )
            {
                $match$ = true;
                continue LOOP;
            }
            if ( VxmlPhoneme.isMatchHungry(target) )
            {
                $match$ = true;
                continue LOOP;
            }
            if ( VxmlSayAs.isMatchHungry(target) )
            {
                $match$ = true;
                continue LOOP;
            }
            if ( VxmlParagraph.isMatchHungry(target) )
            {
                $match$ = true;
                continue LOOP;
            }
            if ( VxmlSentence.isMatchHungry(target) )
            {
                $match$ = true;
                continue LOOP;
            }
            if ( VxmlS.isMatchHungry(target) )
            {
                $match$ = true;
                continue LOOP;
            }
            if ( VxmlLANG.isMatchHungry(target) )
            {
                $match$ = true;
                continue LOOP;
            }
            if ( VxmlPITCH.isMatchHungry(target) )
            {
                $match$ = true;
                continue LOOP;
            }
            if ( VxmlPRON.isMatchHungry(target) )
            {
                $match$ = true;
                continue LOOP;
            }
            if ( VxmlRATE.isMatchHungry(target) )
            {
                $match$ = true;
                continue LOOP;
            }
            if ( VxmlEmphasis.isMatchHungry(target) )
            {
                $match$ = true;
                continue LOOP;
            }
            if ( VxmlP.isMatchHungry(target) )
            {
                $match$ = true;
                continue LOOP;
            }
            if ( VxmlValue.isMatchHungry(target) )
            {
                $match$ = true;
                continue LOOP;
            }
            if ( VxmlMark.isMatchHungry(target) )
            {
                $match$ = true;
                continue LOOP;
            }
            if ( VxmlBOOKMARK.isMatchHungry(target) )
            {
                $match$ = true;
                continue LOOP;
            }
            if ( VxmlPARTOFSP.isMatchHungry(target) )
            {
                $match$ = true;
                continue LOOP;
            }
            if ( VxmlSILENCE.isMatchHungry(target) )
            {
                $match$ = true;
                continue LOOP;
            }
            if ( VxmlVOLUME.isMatchHungry(target) )
            {
                $match$ = true;
                continue LOOP;
            }
            if ( VxmlSPELL.isMatchHungry(target) )
            {
                $match$ = true;
                continue LOOP;
            }
            if ( VxmlSPEECH.isMatchHungry(target) )
            {
                $match$ = true;
                continue LOOP;
            }
            // A nested enumerate is checked recursively through the same static test.
            if ( VxmlEnumerate.isMatchHungry(target) )
            {
                $match$ = true;
                continue LOOP;
            }
            if ( VxmlEMPH.isMatchHungry(target) )
            {
                $match$ = true;
                continue LOOP;
            }
            if ( VxmlRESET.isMatchHungry(target) )
            {
                $match$ = true;
                continue LOOP;
            }
            // Stops when the current child fits no candidate, or when no child is left.
            break;
        }
        
        // every child must have been consumed for the element to match
        if ( !target.isEmptyElement() )
        {
            return false;
        }
        
        return true;
    }
    
    // Peeks without consuming, so the caller's stack is unchanged either way. A stack with no next
    // element does not match.
    public static boolean isMatch( RStack stack )
    {
        Element element = stack.peekElement();
        if ( element == null )
        {
            return false;
        }
        return isMatch( element );
    }
    
    // Pops the element only when it matches, so a failed check leaves the stack where it was for
    // the parent's next candidate.
    public static boolean isMatchHungry( RStack stack )
    {
        Element element = stack.peekElement();
        if ( element == null )
        {
            return false;
        }
        if ( isMatch( element ) )
        {
            stack.popElement();
            return true;
        }
        return false;
    }
}
