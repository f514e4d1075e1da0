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
 * This class is XmlBean class for element 'meta'.
 *
 */
public class VxmlMetaSrgs
    implements Serializable,
               Cloneable,
               IRNSContainer,
               IRVisitable,
               IRNode,
               IVxmlGrammarChoice
{
    /**
     * This class mirrors VxmlMeta in the grammar-choice position and uses the same VXML namespace
     * URI, which must stay in step with the build and match code below.
     */
    private RNSContext rNSContext_ = new RNSContext(this, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
    /**
     * Each attribute is held as a raw String; null means the attribute is absent and is then left
     * out of every output.
     */
    private java.lang.String name_;
    private java.lang.String content_;
    private java.lang.String httpEquiv_;

    /**
     * Holds the DOM element this object was last read from, or null when the object was built by
     * hand or copied.
     */
    private Element xmlElement;

    private IRNode parentRNode_;

    /**
     * Creates <code>VxmlMetaSrgs</code> element.
     *
     */
    public VxmlMetaSrgs()
    {
        // Only the no-argument constructor presets content to the empty string, so a new object
        // writes content="" while the other attributes stay absent.
        content_ = "";
    }
    
    /**
     * Copy constructor for <code>VxmlMetaSrgs</code> element.
     *
     * @param source source
     */
    public VxmlMetaSrgs(final VxmlMetaSrgs source)
    {
        // Copies only the three attribute values; the element, parent node and namespace context
        // of the source are not carried over.
        setup(source);
    }
    
    
    /**
     * Creates tree of <code>VxmlMetaSrgs</code> from <code>RStack</code>
     * @param rStack R stack
     */
    public VxmlMetaSrgs(final RStack rStack)
    {
        // Consumes the top element of the stack, so the caller's stack is one element shorter
        // afterwards.
        setup(rStack);
    }


    /**
     * Creates tree of <code>VxmlMetaSrgs</code> from <code>doc</code>
     * @param doc XML document
     */
    public VxmlMetaSrgs(final Document doc)
    {
        // Reads from the document's root element, so the root itself must be the meta element.
        setup(doc.getDocumentElement());
    }


    /**
     * Creates tree of <code>VxmlMetaSrgs</code> from <code>element</code>
     * @param element XML element
     */
    public VxmlMetaSrgs(final Element element)
    {
        setup(element);
    }


    /**
     * Creates tree of <code>VxmlMetaSrgs</code> from <code>file</code>
     * @param file an instance of java.io.File
     * @exception IOException IOException
     * @exception SAXException SAXException
     * @exception ParserConfigurationException ParserConfigurationException
     */
    public VxmlMetaSrgs(final File file)
             throws IOException, SAXException, ParserConfigurationException
    {
        setup(file);
    }

    
    /**
     * Creates tree of <code>VxmlMetaSrgs</code> from <code>uri</code>
     * @param uri an URI of input
     * @exception IOException IOException
     * @exception SAXException SAXException
     * @exception ParserConfigurationException ParserConfigurationException
     */
    public VxmlMetaSrgs(final String uri)
             throws IOException, SAXException, ParserConfigurationException
    {
        setup(uri);
    }

    
    /**
     * Creates tree of <code>VxmlMetaSrgs</code> from <code>url</code>
     * @param url an URL of input
     * @exception IOException IOException
     * @exception SAXException SAXException
     * @exception ParserConfigurationException ParserConfigurationException
     */
    public VxmlMetaSrgs(final URL url)
             throws IOException, SAXException, ParserConfigurationException
    {
        setup(url);
    }

    
    /**
     * Creates tree of <code>VxmlMetaSrgs</code> from <code>inputStream</code>
     * @param inputStream an instance of java.io.InputStream
     * @exception IOException IOException
     * @exception SAXException SAXException
     * @exception ParserConfigurationException ParserConfigurationException
     */
    public VxmlMetaSrgs(final InputStream inputStream)
             throws IOException, SAXException, ParserConfigurationException
    {
        setup(inputStream);
    }

    
    /**
     * Creates tree of <code>VxmlMetaSrgs</code> from <code>inputSource</code>
     * @param inputSource an instance of org.xml.sax.InputSource
     * @exception IOException IOException
     * @exception SAXException SAXException
     * @exception ParserConfigurationException ParserConfigurationException
     */
    public VxmlMetaSrgs(final InputSource inputSource)
             throws IOException, SAXException, ParserConfigurationException
    {
        setup(inputSource);
    }



    /**
     * Creates tree of <code>VxmlMetaSrgs</code> from <code>reader</code>
     * @param reader an instance of java.io.Reader
     * @exception IOException IOException
     * @exception SAXException SAXException
     * @exception ParserConfigurationException ParserConfigurationException
     */
    public VxmlMetaSrgs(final Reader reader)
             throws IOException, SAXException, ParserConfigurationException
    {
        setup(reader);
    }

    
    /**
     * Setup for <code>VxmlMetaSrgs</code>
     *
     * @param source source
     */
    public void setup(final VxmlMetaSrgs source)
    {
        // Copies the String references, which is enough because Strings are immutable; the
        // namespace context, element and parent are left untouched.
        name_ = source.name_;
        content_ = source.content_;
        httpEquiv_ = source.httpEquiv_;

        
    }

    
    /**
     * Setup for <code>VxmlMetaSrgs</code> from <code>doc</code>
     *
     * @param doc XML Document
     */
    public void setup(Document doc)
    {
        setup(doc.getDocumentElement());
    }


    /**
     * Setup for <code>VxmlMetaSrgs</code> from <code>element</code>
     *
     * @param element XML element
     */
    public void setup(Element element)
    {
        init(element);
    }

    
    /**
     * Setup for <code>VxmlMetaSrgs</code> from <code>RStack</code>
     *
     * @param rStack R stack
     */
    public void setup(RStack rStack)
    {
        // Pops rather than peeks, so setup advances the stack past this element; callers usually
        // check with isMatch first.
        init(rStack.popElement());
    }


    /**
     * Every read path ends here, and all three attributes are overwritten, so values from an
     * earlier setup never survive a new one.
     */
    private void init(Element element)
    {
        this.xmlElement = element;
        // Namespace declarations are recorded before the attributes are read so that output can
        // reproduce the input's prefixes.
        rNSContext_.declareNamespace(element);

        name_ = URelaxer.getAttributePropertyAsString(element, "name");
        // A missing content attribute is not replaced by the empty-string default here; the value
        // is whatever the helper returns for an absent attribute.
        content_ = URelaxer.getAttributePropertyAsString(element, "content");
        httpEquiv_ = URelaxer.getAttributePropertyAsString(element, "http-equiv");
        
    }

    /**
     * Clone for <code>VxmlMetaSrgs</code>.
     *
     */
    public Object clone()
    {
        // The clone is shallow in the same way as the copy constructor: attribute values only,
        // with no element, parent or namespace context.
        return new VxmlMetaSrgs(this);
    }
    
    
    /**
     * Appends Element of this to <code>node</code>.
     *
     * @param parent Target node for child element of this.
     */
    public void makeElement(Node parent)
    {
        // A Document has no owner document, so it must be used directly; any other node supplies
        // its owner document for creating the new element.
        final Document doc;
        if(parent instanceof Document){
            doc = (Document)parent;
        }else {
            doc = parent.getOwnerDocument();
        }

        final Element element = doc.createElementNS("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "meta");
        // Namespace declarations are applied before the attributes are set.
        rNSContext_.setupNamespace(element);
        
        if(name_ != null){
            URelaxer.setAttributePropertyByString(element, "name", name_);
        }else {
            /* no action */
        }

        if(content_ != null){
            URelaxer.setAttributePropertyByString(element, "content", content_);
        }else {
            /* no action */
        }

        if(httpEquiv_ != null){
            URelaxer.setAttributePropertyByString(element, "http-equiv", httpEquiv_);
        }else {
            /* no action */
        }

        
        // The element is attached only after all attributes are set; if an attribute call throws,
        // the parent is left unchanged.
        parent.appendChild(element);
    }


    /**
     * Setup this from <code>file</code>
     * @param file an instance of java.io.File
     * @exception IOException IOException
     * @exception SAXException SAXException
     * @exception ParserConfigurationException ParserConfigurationException
     */
    public void setup(File file)
             throws IOException, SAXException, ParserConfigurationException
    {
        // File.toURL does not escape characters such as spaces, so a path containing them may give
        // a URL that fails to resolve.
        setup(file.toURL());
    }


    /**
     * Setup this from <code>uri</code>
     * @param uri an URI of input
     * @exception IOException IOException
     * @exception SAXException SAXException
     * @exception ParserConfigurationException ParserConfigurationException
     */
    public void setup(String uri)
             throws IOException, SAXException, ParserConfigurationException
    {
        // Every parse path passes the same UJAXP.FLAG_NAMESPACE_AWARE flag to UJAXP.getDocument,
        // keeping all input kinds consistent.
        setup(UJAXP.getDocument(uri, UJAXP.FLAG_NAMESPACE_AWARE));
    }


    /**
     * Setup this from <code>inputStream</code>
     * @param inputStream an instance of java.io.InputStream
     * @exception IOException IOException
     * @exception SAXException SAXException
     * @exception ParserConfigurationException ParserConfigurationException
     */
    public void setup(InputStream inputStream)
             throws IOException, SAXException, ParserConfigurationException
    {
        setup(UJAXP.getDocument(inputStream, UJAXP.FLAG_NAMESPACE_AWARE));
    }


    /**
     * Setup this from <code>reader</code>
     * @param reader an instance of java.io.Reader
     * @exception IOException IOException
     * @exception SAXException SAXException
     * @exception ParserConfigurationException ParserConfigurationException
     */
    public void setup(Reader reader)
             throws IOException, SAXException, ParserConfigurationException
    {
        setup(UJAXP.getDocument(reader, UJAXP.FLAG_NAMESPACE_AWARE));
    }


    /**
     * Setup this from <code>inputSource</code>
     * @param inputSource an instance of org.xml.sax.InputSource
     * @exception IOException IOException
     * @exception SAXException SAXException
     * @exception ParserConfigurationException ParserConfigurationException
     */
    public void setup(final InputSource inputSource)
             throws IOException, SAXException, ParserConfigurationException
    {
        setup(UJAXP.getDocument(inputSource, UJAXP.FLAG_NAMESPACE_AWARE));
    }


    /**
     * Setup this from <code>url</code>
     * @param url an URL of input
     * @exception IOException IOException
     * @exception SAXException SAXException
     * @exception ParserConfigurationException ParserConfigurationException
     */
    public void setup(URL url)
             throws IOException, SAXException, ParserConfigurationException
    {
        setup(UJAXP.getDocument(url, UJAXP.FLAG_NAMESPACE_AWARE));
    }


    /**
     * Returns document for this element.
     * @return Document element
     * @exception ParserConfigurationException ParserConfigurationException
     */
    public Document makeDocument()
                        throws ParserConfigurationException
    {
        // Builds a fresh document whose root is the meta element.
        final Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }


    /**
     * Returns namespace context for this element.
     * @return RNSContext
     */
    public RNSContext rGetRNSContext()
    {
        return rNSContext_;
    }
    
    /**
     * Set namespace context
     * @param rNSContext RNSContext
     */
    public void rSetRNSContext(RNSContext rNSContext)
    {
        // Replaces the context outright; later output uses the new context's prefixes and
        // mappings.
        rNSContext_ = rNSContext;
    }

    
    /**
     * Returns attribute property <code>name</code>
     *
     * @return result
     */
    public java.lang.String getName()
    {
        return name_;
    }
    /**
     * Sets attribute property <code>name</code>
     *
     * @param name name
     */
    public void setName(final java.lang.String name)
    {
        this.name_ = name;
    }
    /**
     * Returns attribute property <code>content</code>
     *
     * @return result
     */
    public java.lang.String getContent()
    {
        return content_;
    }
    /**
     * Sets attribute property <code>content</code>
     *
     * @param content content
     */
    public void setContent(final java.lang.String content)
    {
        this.content_ = content;
    }
    /**
     * Returns attribute property <code>http-equiv</code>
     *
     * @return result
     */
    public java.lang.String getHttpEquiv()
    {
        return httpEquiv_;
    }
    /**
     * Sets attribute property <code>http-equiv</code>
     *
     * @param httpEquiv httpEquiv
     */
    public void setHttpEquiv(final java.lang.String httpEquiv)
    {
        this.httpEquiv_ = httpEquiv;
    }

    /**
     * Returns element <code>this</code>
     *
     * @return Element
     */
    public Element rGetElement()
    {
        // Returns null unless the object was filled from a DOM element.
        return xmlElement;
    }

    
    /**
     * Returns a string to compose this element.
     *
     * @return return
     */
    public String makeTextDocument()
    {
        final StringBuffer buffer = new StringBuffer();
        rNSContext_.setDocument(true);
        try { makeTextElement(buffer); } finally { rNSContext_.setDocument(false); }
        return new String(buffer);
    }


    /**
     * Appends a string to compose this element to <code>buffer</code>.
     * @param buffer buffer
     */
    public void makeTextElement(StringBuffer buffer)
    {
        // The prefix is looked up once and used for both tags, so the start tag and end tag always
        // match.
        final String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        buffer.append("<");
        URelaxer.makeQName(prefix, "meta", buffer);
        // Namespace mappings are written inside the start tag, before the attributes.
        rNSContext_.makeNSMappings(buffer);
        
        if(name_ != null){
            buffer.append(" "); 
            buffer.append("name"); 
            buffer.append("=\""); 
            // The value is escaped for a double-quoted attribute, so a value containing a quote
            // character still produces well-formed text.
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getName())));
            buffer.append("\""); 
        }else {
            /* no action */
        }

        if(content_ != null){
            buffer.append(" "); 
            buffer.append("content"); 
            buffer.append("=\""); 
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getContent())));
            buffer.append("\""); 
        }else {
            /* no action */
        }

        if(httpEquiv_ != null){
            buffer.append(" "); 
            buffer.append("http-equiv"); 
            buffer.append("=\""); 
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getHttpEquiv())));
            buffer.append("\""); 
        }else {
            /* no action */
        }

        
        /* empty element */
        buffer.append(">"); 
        
            /* end tag */
            buffer.append("</");
            URelaxer.makeQName(prefix, "meta", buffer);
            buffer.append(">");
        
    }


    /**
     * Writes a string to compose this element to <code>buffer</code>.
     * @param buffer buffer
     * @exception IOException IOException
     */
    public void makeTextElement(Writer buffer)
    throws
            IOException

    {
        // Same output as the StringBuffer form, but any IOException from the writer propagates to
        // the caller.
        final String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        buffer.write("<");
        URelaxer.makeQName(prefix, "meta", buffer);
        rNSContext_.makeNSMappings(buffer);
        
        if(name_ != null){
            buffer.write(" "); 
            buffer.write("name"); 
            buffer.write("=\""); 
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getName())));
            buffer.write("\""); 
        }else {
            /* no action */
        }

        if(content_ != null){
            buffer.write(" "); 
            buffer.write("content"); 
            buffer.write("=\""); 
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getContent())));
            buffer.write("\""); 
        }else {
            /* no action */
        }

        if(httpEquiv_ != null){
            buffer.write(" "); 
            buffer.write("http-equiv"); 
            buffer.write("=\""); 
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getHttpEquiv())));
            buffer.write("\""); 
        }else {
            /* no action */
        }

        
        /* empty element */
        buffer.write(">"); 
        
            /* end tag */
            buffer.write("</");
            URelaxer.makeQName(prefix, "meta", buffer);
            buffer.write(">");
        
    }


    /**
     * Prints a string to compose this element to <code>buffer</code>.
     * @param buffer buffer
     */
    public void makeTextElement(PrintWriter buffer)
    {
        // Same output as the other forms; a PrintWriter does not throw, so write errors show up
        // only through its error check.
        final String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        buffer.print("<");
        URelaxer.makeQName(prefix, "meta", buffer);
        rNSContext_.makeNSMappings(buffer);
        
        if(name_ != null){
            buffer.print(" "); 
            buffer.print("name"); 
            buffer.print("=\""); 
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getName())));
            buffer.print("\""); 
        }else {
            /* no action */
        }

        if(content_ != null){
            buffer.print(" "); 
            buffer.print("content"); 
            buffer.print("=\""); 
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getContent())));
            buffer.print("\""); 
        }else {
            /* no action */
        }

        if(httpEquiv_ != null){
            buffer.print(" "); 
            buffer.print("http-equiv"); 
            buffer.print("=\""); 
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getHttpEquiv())));
            buffer.print("\""); 
        }else {
            /* no action */
        }

        
        /* empty element */
        buffer.print(">"); 
        
            /* end tag */
            buffer.print("</");
            URelaxer.makeQName(prefix, "meta", buffer);
            buffer.print(">");
        
    }


    /**
     * Appends the text attributes of this element to <code>buffer</code>; this element has none.
     * @param buffer buffer
     */
    public void makeTextAttribute(StringBuffer buffer)
    {
    }
    
    /**
     * Writes the text attributes of this element to <code>buffer</code>; this element has none.
     * @param buffer buffer
     * @exception IOException IOException
     */
    public void makeTextAttribute(Writer buffer)
    throws
            IOException

    {
    }
    
    /**
     * Prints the text attributes of this element to <code>buffer</code>; this element has none.
     * @param buffer buffer
     */
    public void makeTextAttribute(PrintWriter buffer)
    {
    }
    
    

    
    /**
     * Return attribute property <code>name</code> as <code>String</code>
     *
     * @return return string
     */
    public String getNameAsString()
    {
        // The AsString getters pass the raw value through URelaxer.getString, the same conversion
        // the text output uses.
        return URelaxer.getString(getName());
    }
            

    /**
     * Return attribute property <code>content</code> as <code>String</code>
     *
     * @return return string
     */
    public String getContentAsString()
    {
        return URelaxer.getString(getContent());
    }
            

    /**
     * Return attribute property <code>http-equiv</code> as <code>String</code>
     *
     * @return return string
     */
    public String getHttpEquivAsString()
    {
        return URelaxer.getString(getHttpEquiv());
    }
            

    /**
     * Sets attribute property <code>name</code> by <code>String</code>
     *
     * @param name name
     */
    public void setNameByString(String name)
    {
        // Stores the value as is; a null argument removes the attribute from later output.
        setName(name);
    }
            

    /**
     * Sets attribute property <code>content</code> by <code>String</code>
     *
     * @param content content
     */
    public void setContentByString(String content)
    {
        setContent(content);
    }
            

    /**
     * Sets attribute property <code>http-equiv</code> by <code>String</code>
     *
     * @param httpEquiv httpEquiv
     */
    public void setHttpEquivByString(String httpEquiv)
    {
        setHttpEquiv(httpEquiv);
    }
            


    /**
     * Returns a string to compose this element.
     *
     * @return return
     */
    public String toString()
    {
        try{
            return makeTextDocument();
        }catch(Exception exception){
            // If text output fails for any reason, the default Object string is returned instead,
            // so toString never throws.
            return super.toString();
        }
    }


    /**
     * Visits children in <code>rVisitor</code>
     * @param rVisitor Visitor
     * @return <code>true</code> if the visitor wishes to visit children too.
     */
    public boolean enter(IRVisitor rVisitor)
    {
        return rVisitor.enter(this);
    }
    
    
    /**
     * Leaves visitor.
     * @param rVisitor Visitor
     */
    public void leave(IRVisitor rVisitor)
    {
        rVisitor.leave(this);
    }

    
    /**
     * Returns parent R node.
     * @return node
     */
    public IRNode rGetParentRNode()
    {
        return parentRNode_;
    }

    /**
     * Sets parent R node.
     * @param rNode node
     */
    public void rSetParentRNode(IRNode rNode)
    {
        this.parentRNode_ = rNode;
    }


    /**
     * Returns children.
     * @return result
     */
    public IRNode[] rGetRNodes()
    {
        // This element has no child nodes, so the result is always an empty array, never null.
        final List classNodes = new ArrayList();
        final IRNode[] rNodes = new IRNode[classNodes.size()];
        return (IRNode[])classNodes.toArray(rNodes);
    }


    /**
     * Checks if <code>element</code> is matched.
     *
     */
    public static boolean isMatch(final Element element)
    {
        // Rejects at once any element whose namespace URI or local name does not match the VXML
        // meta element.
        if(! URelaxer2.isTargetElement(element, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "meta")) return false;
        
        final RStack rStack = new RStack(element);
        
        boolean $match$ = false;

        // The content attribute is required; the hungry check consumes it. The emptiness test
        // below looks only at child elements, not attributes.
        if(! URelaxer.hasAttributeHungry(rStack, "content")) return false;
        // This flag is set but never read; matching depends only on the early returns.
        $match$ = true;
        
        // An element that still has a child element after the attribute checks does not match.
        if(! rStack.isEmptyElement()) return false;
        
        return true;
    }
        
                

    /**
     * Checks if R stack contains a match element just to be checked.
     *
     */
    public static boolean isMatch(final RStack rStack)
    {
        // Peeks without popping, so this check never changes the caller's stack.
        final Element element = rStack.peekElement();
        // An exhausted stack gives null here, which counts as no match.
        if(element == null) return false;
        
        return isMatch(element);
    }
        
                

    /**
     * Checks if R stack contains a match element just to be checked and pops it
     * if it matched.
     *
     */
    public static boolean isMatchHungry(final RStack rStack)
    {
        final Element element = rStack.peekElement();
        if(element == null) return false;
        
        if(isMatch(element)){
            // The element is popped only after a successful match, so a failed check leaves the
            // stack as it was.
            rStack.popElement();
            return true;
        }else {
            return false;
        }
    }
        
                

}
