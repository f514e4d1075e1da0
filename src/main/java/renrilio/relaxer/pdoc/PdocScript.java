/*
 * Holds one "script" XML element as three strings: its content and the optional "cond" and "with"
 * attributes. It converts between that element and the fields. Every parsing input (File, URI
 * string, URL, stream, InputSource, Reader) is read by UJAXP into a Document, whose root element
 * reaches init. setup(RStack) instead reaches init on an element popped from the stack.
 * makeElement and makeDocument produce DOM output, and the makeTextElement overloads produce text
 * with cond always written before with. The static isMatch and isMatchHungry methods test an
 * element or the top of an RStack, and only isMatchHungry pops it.
 */
package renrilio.relaxer.pdoc;

public class PdocScript implements
java.io.Serializable,
Cloneable,
IPdocCmdContentsChoice
{
    /**
     * Element content, passed to every output path with no null check.
     */
    private String content_;
    /**
     * The "cond" attribute; when null it is omitted from both DOM and text output.
     */
    private String cond_;
    /**
     * The "with" attribute; when null it is omitted, like cond_, and is independent of it.
     */
    private String with_;
    /**
     * The element given to init. The copy constructor leaves it null and the setters never change
     * it.
     */
    private org.w3c.dom.Element xmlElement;
    
    public PdocScript(){
        super();
    }
    
    /**
     * Copies the three strings but not xmlElement, so rGetElement on the copy returns null. The
     * strings are immutable, so sharing them gives an independent copy.
     */
    public PdocScript(PdocScript source){
        super();
        setup(source);
    }
    
    /**
     * Consumes the stack's top element, since setup(RStack) pops.
     */
    public PdocScript(RStack stack) {
        super();
        setup(stack);
    }
    
    public PdocScript(org.w3c.dom.Document doc) {
        super();
        setup(doc.getDocumentElement());
    }
    
    public PdocScript(org.w3c.dom.Element element) {
        super();
        setup(element);
    }
    
    /**
     * Parser, configuration and I/O exceptions propagate out of the constructor.
     */
    public PdocScript(java.io.File file) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        super();
        setup(file);
    }
    
    public PdocScript(String uri) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        super();
        setup(uri);
    }
    
    public PdocScript(java.net.URL url) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        super();
        setup(url);
    }
    
    public PdocScript(java.io.InputStream in) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        super();
        setup(in);
    }
    
    public PdocScript(org.xml.sax.InputSource is) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        super();
        setup(is);
    }
    
    public PdocScript(java.io.Reader reader) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        super();
        setup(reader);
    }
    
    /*
     * Setup source
     */
    
    public void setup(PdocScript source) {
        
        
        // Copy the target attribute "content".
        content_ = source.content_;
        
        // Copy the target attribute "cond".
        cond_ = source.cond_;
        
        // Copy the target attribute "with".
        with_ = source.with_;
        
    }
    
    public void setup(org.w3c.dom.Document doc) {
        
        setup(doc.getDocumentElement());
        
    }
    
    public void setup(org.w3c.dom.Element element) {
        
        init(element);
        
    }
    
    public void setup(RStack stack) {
        
        // Pops the element. isMatch(RStack) peeks at the same element, so a caller can check it
        // before this call consumes it.
        init(stack.popElement());
        
    }
    
    private void init(org.w3c.dom.Element element) {
        // Each parsing path ends here. The element is kept so that rGetElement can return the node
        // the three values were read from.
        xmlElement = element;
        
        
        // Initialize the target attribute "content".
        content_ = URelaxer.getElementPropertyAsString(element);
        
        // Initialize the target attribute "cond".
        cond_ = URelaxer.getAttributePropertyAsString(element, "cond");
        
        // Initialize the target attribute "with".
        with_ = URelaxer.getAttributePropertyAsString(element, "with");
        
    }
    
    public Object clone() {
        // Uses the copy constructor rather than Object.clone, so the copy has no source element.
        return new PdocScript(this);
    }
    
    /*
     * Output source
     */
    
    public void makeElement(org.w3c.dom.Node parent) {
        
        org.w3c.dom.Document doc;
        // Under DOM a Document's getOwnerDocument is null, so a Document parent must create the
        // element itself, and other nodes use their owner document.
        if(parent instanceof org.w3c.dom.Document) {
            doc = (org.w3c.dom.Document)parent;
        } else {
            doc = parent.getOwnerDocument();
        }
        
        org.w3c.dom.Element element = doc.createElement("script");
        
        
        // Output the target attribute "content".
        URelaxer.setElementPropertyByString(element, content_);
        
        // Output the target attribute "cond".
        if(cond_ != null){
            // Each attribute is set only when non-null, so a null is never written as an empty
            // value.
            URelaxer.setAttributePropertyByString(element, "cond", cond_);
        }
        
        // Output the target attribute "with".
        if(with_ != null){
            URelaxer.setAttributePropertyByString(element, "with", with_);
        }
        
        
        // The element is attached after all three values are set. A Document that already has a
        // root cannot take a second one, so makeDocument uses a new Document.
        parent.appendChild(element);
        
    }
    
    /*
     * Setup by URI methods
     */
    
    public void setup(java.io.File file) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException{
        // Reuses the URL overload, so a file and its URL are parsed the same way.
        setup(file.toURL());
    }
    
    public void setup(String uri) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException{
        setup(UJAXP.getDocument(uri, 0));
    }
    
    public void setup(java.net.URL url) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException{
        setup(UJAXP.getDocument(url, 0));
    }
    
    public void setup(java.io.InputStream in) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException{
        setup(UJAXP.getDocument(in, 0));
    }
    
    public void setup(org.xml.sax.InputSource is) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException{
        setup(UJAXP.getDocument(is, 0));
    }
    
    public void setup(java.io.Reader reader) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException{
        setup(UJAXP.getDocument(reader, 0));
    }
    
    /*
     * Output by Document
     */
    
    public org.w3c.dom.Document makeDocument() throws javax.xml.parsers.ParserConfigurationException {
        
        org.w3c.dom.Document doc = UJAXP.makeDocument();
        
        // On the empty Document, makeElement makes "script" the root element.
        makeElement(doc);
        
        return doc;
    }
    
    /*
     * Setter/Getter methods
     */
    
    public String getContent(){
        return content_;
    }
    
    public void setContent(String content){
        content_ = content;
    }
    
    public String getCond(){
        return cond_;
    }
    
    public void setCond(String cond){
        cond_ = cond;
    }
    
    public String getWith(){
        return with_;
    }
    
    public void setWith(String with){
        with_ = with;
    }
    
    public org.w3c.dom.Element rGetElement() {
        // Returns the element from the last init, which can be out of date after setters run.
        return xmlElement;
    }
    
    
    
    public String makeTextDocument() {
        
        StringBuffer buffer = new StringBuffer();
        
        // Produces the element text alone, with no XML declaration, through the StringBuffer
        // overload.
        makeTextElement(buffer);
        
        return new String(buffer);
        
    }
    
    public void makeTextElement(StringBuffer buffer){
        
        
        // Example: with cond_ "c" and with_ null, the output is <script cond=", then
        // escapeAttrQuot(getString("c")), a closing quote and >, then the escaped content and
        // </script>. If both are set, cond comes before with, and with both null it starts with
        // <script>.
        buffer.append("<"+"script");
        
        
        {
            // Output the target attribute "cond".
            if(cond_ != null) {
                buffer.append(" cond=\"" + URelaxer.escapeAttrQuot(URelaxer.getString(getCond())) + "\"");
            }
        }
        
        {
            // Output the target attribute "with".
            if(with_ != null) {
                buffer.append(" with=\"" + URelaxer.escapeAttrQuot(URelaxer.getString(getWith())) + "\"");
            }
        }
        
        
        buffer.append(">");
        
        
        buffer.append(URelaxer.escapeCharData(URelaxer.getString(getContent())));
        
        
        buffer.append("</"+"script"+">");
        
    }
    
    public void makeTextElement(java.io.Writer buffer) throws java.io.IOException{
        
        
        // Writes the same text as the StringBuffer overload in the same order, letting any
        // IOException from the writer propagate.
        buffer.write("<"+"script");
        
        
        {
            // Output the target attribute "cond".
            if(cond_ != null) {
                buffer.write(" cond=\"" + URelaxer.escapeAttrQuot(URelaxer.getString(getCond())) + "\"");
            }
        }
        
        {
            // Output the target attribute "with".
            if(with_ != null) {
                buffer.write(" with=\"" + URelaxer.escapeAttrQuot(URelaxer.getString(getWith())) + "\"");
            }
        }
        
        
        buffer.write(">");
        
        
        buffer.write(URelaxer.escapeCharData(URelaxer.getString(getContent())));
        
        
        buffer.write("</"+"script"+">");
        
    }
    
    public void makeTextElement(java.io.PrintWriter buffer){
        
        
        // PrintWriter does not throw IOException, so write failures show up only through the
        // writer's checkError.
        buffer.print("<"+"script");
        
        
        {
            // Output the target attribute "cond".
            if(cond_ != null) {
                buffer.print(" cond=\"" + URelaxer.escapeAttrQuot(URelaxer.getString(getCond())) + "\"");
            }
        }
        
        {
            // Output the target attribute "with".
            if(with_ != null) {
                buffer.print(" with=\"" + URelaxer.escapeAttrQuot(URelaxer.getString(getWith())) + "\"");
            }
        }
        
        
        buffer.print(">");
        
        
        buffer.print(URelaxer.escapeCharData(URelaxer.getString(getContent())));
        
        
        buffer.print("</"+"script"+">");
        
    }
    
    public void makeTextAttribute(StringBuffer buffer){
        
        
        
    }
    
    public void makeTextAttribute(java.io.Writer buffer) throws java.io.IOException{
        
        
        
    }
    
    public void makeTextAttribute(java.io.PrintWriter buffer){
        
        
        
    }
    
    public String getContentAsString(){
        // The same URelaxer.getString conversion the text output uses, so these getters return
        // what is written before escaping.
        return URelaxer.getString(getContent());
    }
    public String getCondAsString(){
        return URelaxer.getString(getCond());
    }
    public String getWithAsString(){
        return URelaxer.getString(getWith());
    }
    
    public void setContentByString(String string){
        // Each ByString setter stores its string unchanged.
        setContent(string);
    }
    public void setCondByString(String string){
        setCond(string);
    }
    public void setWithByString(String string){
        setWith(string);
    }
    
    /*
     * Object methods
     */
    
    public String toString(){
        try {
            // If building the text throws, toString returns Object.toString instead of passing the
            // exception on.
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }
    
    /*
     * Static methods
     */
    
    public static boolean isMatch(org.w3c.dom.Element element){
        // Only an element that URelaxer.isTargetElement accepts as "script" can match.
        if(!URelaxer.isTargetElement(element, "script")) {
            return false;
        }
        
        RStack target = new RStack(element);
        
        
        
        // The match also needs the new RStack over the element to report isEmptyElement.
        if(! target.isEmptyElement()) {
            return false;
        }
        return true;
    }
    
    public static boolean isMatch(RStack stack){
        
        // Peeks without removing, so the stack is never changed here. A null top element gives
        // false.
        org.w3c.dom.Element element = stack.peekElement();
        
        if( element == null ) {
            return false;
        }
        
        return isMatch(element);
    }
    
    public static boolean isMatchHungry(RStack stack){
        
        org.w3c.dom.Element element = stack.peekElement();
        
        if( element == null ) {
            return false;
        }
        
        if(isMatch(element)) {
            // Pops only after a successful match, so on failure the stack keeps its element for
            // another type's check.
            stack.popElement();
            return true;
        }
        
        return false;
    }
    
}
