/*
 * Maps a PITCH element in one fixed namespace to a Java object with two optional string
 * attributes, LEVEL and RANGE, and an ordered list of mixed child content. Instances come from
 * parsing a file, URI, URL, stream, input source or reader into a DOM document, from a DOM
 * element, from popping an element off an RStack, or from copying another instance. Every parse
 * path ends in init, which reads the attributes and then builds child objects from the element's
 * children until no known child type fits. Output goes back out as DOM through makeElement and
 * makeDocument, or as markup through the makeTextElement overloads, and each child writes itself
 * in turn. The static isMatch checks whether an element fits this content model, and isMatchHungry
 * also pops it off a stack, the same way this class probes its own children.
 */
package renrilio.relaxer.vxml20;

import java.io.File;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

	public class VxmlPITCH
		implements 
	java.io.Serializable,
	Cloneable,
	IRNSContainer,
	IVxmlParagraphMixed,
	IVxmlParagraphMixedChoice,
	IVxmlEmphasisMixed,
	IVxmlEmphasisMixedChoice,
	IVxmlLANGMixed,
	IVxmlLANGMixedChoice,
	IVxmlSMixed,
	IVxmlSMixedChoice,
	IVxmlPRONMixed,
	IVxmlPRONMixedChoice,
	IVxmlPMixed,
	IVxmlPMixedChoice,
	IVxmlRATEMixed,
	IVxmlRATEMixedChoice,
	IVxmlSentenceMixed,
	IVxmlSentenceMixedChoice,
	IVxmlPARTOFSPMixed,
	IVxmlPARTOFSPMixedChoice,
	IVxmlVOLUMEMixed,
	IVxmlVOLUMEMixedChoice,
	IVxmlEnumerateMixed,
	IVxmlEnumerateMixedChoice,
	IVxmlSPELLMixed,
	IVxmlSPELLMixedChoice,
	IVxmlSPEECHMixed,
	IVxmlSPEECHMixedChoice,
	IVxmlEMPHMixed,
	IVxmlEMPHMixedChoice,
	IVxmlPITCHMixed,
	IVxmlPITCHMixedChoice,
	IRVisitable,
	IRNode,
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
	IVxmlMediaMixedMixedChoice{
			
	    
		/**
		 * Namespace context bound to this object; init declares the namespaces found on the parsed
		 * element, and both DOM and text output ask it for the prefix and mappings to write. The
		 * copy path leaves it as a fresh context rather than copying the source's.
		 */
		private RNSContext rNSContext_ = new RNSContext(this, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");

	    /**
	     * LEVEL attribute text, kept unvalidated; null means absent, and every output path then
	     * omits the attribute.
	     */
	    private String LEVEL_;

	    private String RANGE_;


	    // seq
		private List content_ = new ArrayList();
			
	    /**
	     * The element last passed to init, returned by rGetElement; it stays null for objects made
	     * by the default or copy constructor.
	     */
	    private Element xmlElement;
	    /**
	     * Set by a containing node when this object is added to its content.
	     */
	    private IRNode parentRNode_;

	    public VxmlPITCH() {
	    }
	    /**
	     * Deep copy: attribute strings are shared, and each child is cloned.
	     */
	    public VxmlPITCH(VxmlPITCH src) {
		setup(src);
	    }
	    /**
	     * Consumes the element on top of the stack, so the caller's stack moves past it.
	     */
	    public VxmlPITCH(RStack stack){
		setup(stack);
	    }
	    public VxmlPITCH(Document document) {
		setup(document.getDocumentElement());
	    }
	    public VxmlPITCH(Element element){
		setup(element);
	    }				
	    /**
	     * Parsing failures from the file reach the caller as the declared exceptions.
	     */
	    public VxmlPITCH(File file) 	throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(file);
	    }
	
	    public VxmlPITCH(String uri) 	throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(uri);
	    }

	    public VxmlPITCH(URL url) 	throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(url);
	    }
				
	    public VxmlPITCH(InputStream is) 	throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(is);
	    }
				
	    public VxmlPITCH(InputSource source)	throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(source);
	    }
				
	    public VxmlPITCH(Reader reader) 	throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(reader);
	    }
				
	    /**
	     * Copies both attribute strings, then clears this content and adds a clone of each source
	     * child. Because addContent is used, every clone gets this object as its parent. The
	     * namespace context and xmlElement are not taken from the source.
	     */
	    public void setup(VxmlPITCH src){

		LEVEL_ = src.LEVEL_;

		RANGE_ = src.RANGE_;
					
		// seq
		content_.clear();
		// The size is read once, before the loop.
		int content_size = src.content_.size();
		for(int i=0;i< content_size;i++){
		    addContent((IVxmlPITCHMixed)src.getContent(i).clone());
		}
	    }

	    public void setup(Document document){
		setup(document.getDocumentElement());
	    }
	    public void setup(Element element){ 
		init(element);
	    }
		    
	    /**
	     * init does not check that the popped element is a PITCH, so callers should test with
	     * isMatch first.
	     */
	    public void setup(RStack stack){ 
		init(stack.popElement());
	    }
		
	    /**
	     * Reads the attributes and then the children, in that order. Children are read through a
	     * new RStack created from the element, so the caller's stack is not touched here.
	     */
	    private void init(Element element){ 
		xmlElement = element;
		RStack stack = new RStack(element);
        	
		// Declares the element's namespace mappings so that later output can reuse the same
		// prefixes.
		rNSContext_.declareNamespace(element);


		LEVEL_ = URelaxer.getAttributePropertyAsString(element,"LEVEL");

		RANGE_ = URelaxer.getAttributePropertyAsString(element,"RANGE");

		// mixed-content 
		// seq
		content_.clear();
		// Each pass tries the candidate types in a fixed order and takes the first one that
		// accepts the stack top, so RString is always tried first. A nested PITCH is built
		// recursively through new VxmlPITCH(stack). The loop relies on each constructor consuming
		// what it reads; otherwise the same item would match again. The loop stops at the first
		// item that no type accepts, and any later children are not read.
		for(;;){
		    if(RString.isMatch(stack)){
			addContent(new RString(stack));
		    }else if(VxmlAudio.isMatch(stack)){
			addContent(new VxmlAudio(stack));
		    }else if(VxmlProsody.isMatch(stack)){
			addContent(new VxmlProsody(stack));
		    }else if(VxmlVoice.isMatch(stack)){
			addContent(new VxmlVoice(stack));
		    }else if(VxmlEmotion.isMatch(stack)){
			addContent(new VxmlEmotion(stack));
		    }else if(VxmlREGWORD.isMatch(stack)){
			addContent(new VxmlREGWORD(stack));
		    }else if(VxmlCONTEXT.isMatch(stack)){
			addContent(new VxmlCONTEXT(stack));
		    }else if(VxmlJVOICE.isMatch(stack)){
			addContent(new VxmlJVOICE(stack));
		    }else if(VxmlBreak.isMatch(stack)){
			addContent(new VxmlBreak(stack));
		    }else if(VxmlPhoneme.isMatch(stack)){
			addContent(new VxmlPhoneme(stack));
		    }else if(VxmlSayAs.isMatch(stack)){
			addContent(new VxmlSayAs(stack));
		    }else if(VxmlParagraph.isMatch(stack)){
			addContent(new VxmlParagraph(stack));
		    }else if(VxmlSentence.isMatch(stack)){
			addContent(new VxmlSentence(stack));
		    }else if(VxmlS.isMatch(stack)){
			addContent(new VxmlS(stack));
		    }else if(VxmlLANG.isMatch(stack)){
			addContent(new VxmlLANG(stack));
		    }else if(VxmlPITCH.isMatch(stack)){
			addContent(new VxmlPITCH(stack));
		    }else if(VxmlPRON.isMatch(stack)){
			addContent(new VxmlPRON(stack));
		    }else if(VxmlRATE.isMatch(stack)){
			addContent(new VxmlRATE(stack));
		    }else if(VxmlEmphasis.isMatch(stack)){
			addContent(new VxmlEmphasis(stack));
		    }else if(VxmlP.isMatch(stack)){
			addContent(new VxmlP(stack));
		    }else if(VxmlVOLUME.isMatch(stack)){
			addContent(new VxmlVOLUME(stack));
		    }else if(VxmlValue.isMatch(stack)){
			addContent(new VxmlValue(stack));
		    }else if(VxmlMark.isMatch(stack)){
			addContent(new VxmlMark(stack));
		    }else if(VxmlBOOKMARK.isMatch(stack)){
			addContent(new VxmlBOOKMARK(stack));
		    }else if(VxmlPARTOFSP.isMatch(stack)){
			addContent(new VxmlPARTOFSP(stack));
		    }else if(VxmlSILENCE.isMatch(stack)){
			addContent(new VxmlSILENCE(stack));
		    }else if(VxmlSPEECH.isMatch(stack)){
			addContent(new VxmlSPEECH(stack));
		    }else if(VxmlEnumerate.isMatch(stack)){
			addContent(new VxmlEnumerate(stack));
		    }else if(VxmlSPELL.isMatch(stack)){
			addContent(new VxmlSPELL(stack));
		    }else if(VxmlEMPH.isMatch(stack)){
			addContent(new VxmlEMPH(stack));
		    }else if(VxmlRESET.isMatch(stack)){
			addContent(new VxmlRESET(stack));
		    }else{ break; } }

		}
	    	    		
	    /**
	     * Delegates to the copy constructor, so the clone's children are clones too.
	     */
	    public Object clone(){ return new VxmlPITCH(this); }

	    /**
	     * A Document parent is used directly as the factory; any other node supplies its owner
	     * document.
	     */
	    public void makeElement(Node parentNode){ 
		Document document;
		if(parentNode instanceof Document){
		    document = (Document)parentNode;
		}else{
		    document = parentNode.getOwnerDocument(); 
		}

		Element element = document.createElementNS("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML","PITCH");

	       
		// The new element takes its namespace declarations from this object's context.
		rNSContext_.setupNamespace(element);


		if(LEVEL_ != null)
		    URelaxer.setAttributePropertyByString(element,"LEVEL",LEVEL_);

		if(RANGE_ != null)
		    URelaxer.setAttributePropertyByString(element,"RANGE",RANGE_);
	


		// seq
		int content_size = content_.size();
		// Children are appended to the new element in list order, before it is attached anywhere.
		for(int i=0;i< content_size;i++){
		    IVxmlPITCHMixed value = (IVxmlPITCHMixed)content_.get(i);
		    value.makeElement(element);
		}

		// The element is attached only after it is fully built, with its attributes and subtree in
		// place.
		parentNode.appendChild(element);
	    }
		    
	    public void setup(File file) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		// The file is turned into a URL and parsed through the URL overload.
		setup(file.toURL());
	    }
				
	    public void setup(String uri) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		// Every parsing overload builds a namespace-aware DOM document and then hands its root
		// element to init, so namespace URIs survive for matching and output.
		setup(UJAXP.getDocument(uri,UJAXP.FLAG_NAMESPACE_AWARE));
	    }
				
	    public void setup(URL url) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(UJAXP.getDocument(url,UJAXP.FLAG_NAMESPACE_AWARE));
	    }
				
	    public void setup(InputStream is) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(UJAXP.getDocument(is,UJAXP.FLAG_NAMESPACE_AWARE));
	    }
				
	    public void setup(InputSource source) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(UJAXP.getDocument(source,UJAXP.FLAG_NAMESPACE_AWARE));
	    }
				
	    public void setup(Reader reader) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(UJAXP.getDocument(reader,UJAXP.FLAG_NAMESPACE_AWARE));
	    }
		    
	    public Document makeDocument() throws javax.xml.parsers.ParserConfigurationException {
		// The new document starts empty, and makeElement makes this PITCH its root element.
		Document document = UJAXP.makeDocument();
		makeElement(document);
		return document;
	    }
		
	    // RString
	    public void setContent(String value){ setContent(new RString(value)); }
	    /**
	     * These convenience forms wrap a string or DOM node in an RString. The set forms replace
	     * the whole content with that one item, and the add forms append it.
	     */
	    public void addContent(String value){ addContent(new RString(value)); }
	    public void setContentByString(String value){ setContent(new RString(value)); }
	    public void addContentByString(String value){ addContent(new RString(value)); }
	    public void setContent(Node value){ setContent(new RString(value)); }
	    public void addContent(Node value){ addContent(new RString(value)); }

	    public RNSContext rGetRNSContext() { return rNSContext_; }
	    /**
	     * Swapping the context changes which prefixes and mappings later output writes.
	     */
	    public void rSetRNSContext(RNSContext context) { rNSContext_ = context; }



	    /**
	     * Returns the stored text as is, with null meaning the attribute is absent.
	     */
	    public String getLEVEL(){
		return LEVEL_;
	    }
	    public void setLEVEL(String value){
		LEVEL_ = value;
	    }






	    public String getRANGE(){
		return RANGE_;
	    }
	    public void setRANGE(String value){
		RANGE_ = value;
	    }








		// seq

		public IVxmlPITCHMixed[] getContent() {

		    // The typed array is sized exactly, so toArray fills it and returns it. It is a
		    // snapshot, and later changes to it do not affect the list.
		    IVxmlPITCHMixed[] dst = new IVxmlPITCHMixed[sizeContent()];
		    return (IVxmlPITCHMixed[])content_.toArray(dst);
		}
		/**
		 * Replaces the content with the array's items, in order, and each item is reparented to
		 * this object.
		 */
		public void setContent(IVxmlPITCHMixed[] src){
		    content_.clear();
		    for(int i=0;i< src.length;i++){
			addContent(src[i]);
		    }
		    for(int i=0;i< src.length;i++){
			src[i].rSetParentRNode(this);
		    }
		}
		/**
		 * Replaces all content with one item; a null is stored as is but gets no parent.
		 */
		public void setContent(IVxmlPITCHMixed src){
		    content_.clear();
		    addContent(src);
		    if(src != null)
			src.rSetParentRNode(this);
		}
		/**
		 * Appends to the end. A null is accepted into the list but is not given a parent.
		 */
		public void addContent(IVxmlPITCHMixed src){
		    content_.add(src);
		    if(src != null)
			src.rSetParentRNode(this);
		}
		public void addContent(IVxmlPITCHMixed[] src){
		    for(int i=0;i< src.length;i++){
			addContent(src[i]);
		    }
		    for(int i=0;i< src.length;i++){
			src[i].rSetParentRNode(this);
		    }
		}
		/**
		 * The count includes any null entries.
		 */
		public int sizeContent(){
		    return content_.size();
		}
		public IVxmlPITCHMixed getContent(int index){
		    return (IVxmlPITCHMixed)content_.get(index);
		}
		/**
		 * The item that is replaced keeps its old parent pointer.
		 */
		public void setContent(int index,IVxmlPITCHMixed src){
		    content_.set(index,src);
		    if(src != null)
			src.rSetParentRNode(this);
		}
		public void addContent(int index,IVxmlPITCHMixed src){
		    content_.add(index,src);
		    if(src != null)
			src.rSetParentRNode(this);
		}
		/**
		 * The removed child keeps its parent pointer to this object.
		 */
		public void removeContent(int index){
		    content_.remove(index);
		}

		/**
		 * Removes only the first entry that equals src, by List.remove(Object); it does nothing if
		 * none is found.
		 */
		public void removeContent(IVxmlPITCHMixed src){
		    content_.remove(src);
		}

		public void clearContent(){
		    content_.clear();
		}
		    
		public Element rGetElement(){
		    return xmlElement;
		}
		/**
		 * Turns the document flag on for the duration of serialization. The finally block turns it
		 * off again, even when output throws, so later calls see it off.
		 */
		public String makeTextDocument(){
		    StringBuffer buffer = new StringBuffer();
		    rNSContext_.setDocument(true);
		    try { makeTextElement(buffer); } finally { rNSContext_.setDocument(false); }
		    return new String(buffer);
		}
		/**
		 * Writes the start tag with the context's prefix and namespace mappings. It then writes
		 * each non-null attribute, escaped for double quotes, so LEVEL set to a with RANGE null
		 * gives only LEVEL="a". Next come the children's attribute contributions, the closing
		 * bracket, the children's own markup, and the end tag.
		 */
		public void makeTextElement(StringBuffer buffer){


		    String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
		    buffer.append("<");
		    URelaxer.makeQName(prefix,"PITCH",buffer);
				
		    rNSContext_.makeNSMappings(buffer);




		    if(LEVEL_ != null){
			buffer.append(" ");buffer.append("LEVEL");buffer.append("=\"");buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getLEVEL())));buffer.append("\"");
		    }


		    if(RANGE_ != null){
			buffer.append(" ");buffer.append("RANGE");buffer.append("=\"");buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getRANGE())));buffer.append("\"");
		    }


		    // seq
		    int content_size = content_.size();
		    // This first pass must come before the closing bracket is written, because it lets
		    // each child add attributes to this start tag. A PITCH child adds none.
		    for(int i=0;i< content_size;i++){
			IVxmlPITCHMixed value = (IVxmlPITCHMixed)content_.get(i);
			value.makeTextAttribute(buffer);
		    }

		    buffer.append(">");

		    // seq
		    content_size = content_.size();
		    // The second pass writes each child's element or text, in list order.
		    for(int i=0;i< content_size;i++){
			IVxmlPITCHMixed value = (IVxmlPITCHMixed)content_.get(i);
			value.makeTextElement(buffer);
		    }
			
		    buffer.append("</");
		    URelaxer.makeQName(prefix,"PITCH",buffer);
				
		    buffer.append(">");
		}
				
		/**
		 * Writes the same sequence as the StringBuffer form, and I/O errors from the writer reach
		 * the caller.
		 */
		public void makeTextElement(java.io.Writer buffer)
		    throws java.io.IOException
		{


		    String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
		    buffer.write("<");
		    URelaxer.makeQName(prefix,"PITCH",buffer);
				
		    rNSContext_.makeNSMappings(buffer);




		    if(LEVEL_ != null){
			buffer.write(" ");buffer.write("LEVEL");buffer.write("=\"");buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getLEVEL())));buffer.write("\"");
		    }


		    if(RANGE_ != null){
			buffer.write(" ");buffer.write("RANGE");buffer.write("=\"");buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getRANGE())));buffer.write("\"");
		    }


		    // seq
		    int content_size = content_.size();
		    for(int i=0;i< content_size;i++){
			IVxmlPITCHMixed value = (IVxmlPITCHMixed)content_.get(i);
			value.makeTextAttribute(buffer);
		    }

		    buffer.write(">");

		    // seq
		    content_size = content_.size();
		    for(int i=0;i< content_size;i++){
			IVxmlPITCHMixed value = (IVxmlPITCHMixed)content_.get(i);
			value.makeTextElement(buffer);
		    }
			
		    buffer.write("</");
		    URelaxer.makeQName(prefix,"PITCH",buffer);
				
		    buffer.write(">");
		}
				
		/**
		 * Writes the same sequence again. As PrintWriter does, write errors are not thrown here.
		 */
		public void makeTextElement(PrintWriter buffer){


		    String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
		    buffer.print("<");
		    URelaxer.makeQName(prefix,"PITCH",buffer);
				
		    rNSContext_.makeNSMappings(buffer);




		    if(LEVEL_ != null){
			buffer.print(" ");buffer.print("LEVEL");buffer.print("=\"");buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getLEVEL())));buffer.print("\"");
		    }


		    if(RANGE_ != null){
			buffer.print(" ");buffer.print("RANGE");buffer.print("=\"");buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getRANGE())));buffer.print("\"");
		    }


		    // seq
		    int content_size = content_.size();
		    for(int i=0;i< content_size;i++){
			IVxmlPITCHMixed value = (IVxmlPITCHMixed)content_.get(i);
			value.makeTextAttribute(buffer);
		    }

		    buffer.print(">");

		    // seq
		    content_size = content_.size();
		    for(int i=0;i< content_size;i++){
			IVxmlPITCHMixed value = (IVxmlPITCHMixed)content_.get(i);
			value.makeTextElement(buffer);
		    }
			
		    buffer.print("</");
		    URelaxer.makeQName(prefix,"PITCH",buffer);
				
		    buffer.print(">");
		}
				
		/**
		 * A PITCH contributes no attributes to its parent's start tag; it appears only in the
		 * parent's element pass.
		 */
		public void makeTextAttribute(StringBuffer buffer){}
		public void makeTextAttribute(java.io.Writer buffer)
		    throws java.io.IOException
		{}
		public void makeTextAttribute(PrintWriter buffer){}

			

	    /**
	     * Passes the stored LEVEL through URelaxer.getString.
	     */
	    public String getLEVELAsString(){
		return URelaxer.getString(getLEVEL());
	    }



	    public String getRANGEAsString(){
		return URelaxer.getString(getRANGE());
	    }					
	    
	    /**
	     * Stores the string directly, with no conversion or checking.
	     */
	    public void setLEVELByString(String s){
		setLEVEL(s);
	    }



	    public void setRANGEByString(String s){
		setRANGE(s);
	    }					

	    /**
	     * Returns the full text serialization. If anything throws, it falls back to Object's
	     * identity string instead of failing.
	     */
	    public String toString(){
		try{
		    return makeTextDocument();
		}catch(Exception e){
		    return super.toString();
		}
	    }

	    /**
	     * Double dispatch, so the visitor's VxmlPITCH overload runs; the result is whatever that
	     * overload returns.
	     */
	    public boolean enter(IRVisitor visitor){
		return visitor.enter(this);
	    }			

	    public void leave(IRVisitor visitor){
		visitor.leave(this);
	    }

	    public IRNode rGetParentRNode() { return parentRNode_; }
	    public void rSetParentRNode(IRNode node) { parentRNode_ = node; }

	    /**
	     * Returns a snapshot of the content as IRNode values, and null entries are copied too. The
	     * attributes are not nodes.
	     */
	    public IRNode[] rGetRNodes() {
		List classNodes = new ArrayList();			
		classNodes.addAll(content_);				
		IRNode[] nodes = new IRNode[classNodes.size()];
		return (IRNode[]) classNodes.toArray(nodes);
	    }	    	    

	    /**
	     * Rejects the element at once if its namespace or local name differs. Otherwise it makes
	     * one RString.isMatch probe and then repeatedly consumes any child that some candidate
	     * type accepts hungrily.
	     */
	    public static boolean isMatch(Element element){
		
		if(!URelaxer2.isTargetElement(element, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "PITCH")) return false;
		RStack stack = new RStack(element);
		
		boolean $match$ = false;
		if(RString.isMatch(stack)){
		    $match$ = true;
		}
		// hungry
		for(;;){
		    if(VxmlAudio.isMatchHungry(stack)){
			$match$ = true;
		    }else if(VxmlProsody.isMatchHungry(stack)){
			$match$ = true;
		    }else if(VxmlVoice.isMatchHungry(stack)){
			$match$ = true;
		    }else if(VxmlEmotion.isMatchHungry(stack)){
			$match$ = true;
		    }else if(VxmlREGWORD.isMatchHungry(stack)){
			$match$ = true;
		    }else if(VxmlCONTEXT.isMatchHungry(stack)){
			$match$ = true;
		    }else if(VxmlJVOICE.isMatchHungry(stack)){
			$match$ = true;
		    }else if(VxmlBreak.isMatchHungry(stack)){
			$match$ = true;
		    }else if(VxmlPhoneme.isMatchHungry(stack)){
			$match$ = true;
		    }else if(VxmlSayAs.isMatchHungry(stack)){
			$match$ = true;
		    }else if(VxmlParagraph.isMatchHungry(stack)){
			$match$ = true;
		    }else if(VxmlSentence.isMatchHungry(stack)){
			$match$ = true;
		    }else if(VxmlS.isMatchHungry(stack)){
			$match$ = true;
		    }else if(VxmlLANG.isMatchHungry(stack)){
			$match$ = true;
		    }else if(VxmlPITCH.isMatchHungry(stack)){
			$match$ = true;
		    }else if(VxmlPRON.isMatchHungry(stack)){
			$match$ = true;
		    }else if(VxmlRATE.isMatchHungry(stack)){
			$match$ = true;
		    }else if(VxmlEmphasis.isMatchHungry(stack)){
			$match$ = true;
		    }else if(VxmlP.isMatchHungry(stack)){
			$match$ = true;
		    }else if(VxmlVOLUME.isMatchHungry(stack)){
			$match$ = true;
		    }else if(VxmlValue.isMatchHungry(stack)){
			$match$ = true;
		    }else if(VxmlMark.isMatchHungry(stack)){
			$match$ = true;
		    }else if(VxmlBOOKMARK.isMatchHungry(stack)){
			$match$ = true;
		    }else if(VxmlPARTOFSP.isMatchHungry(stack)){
			$match$ = true;
		    }else if(VxmlSILENCE.isMatchHungry(stack)){
			$match$ = true;
		    }else if(VxmlSPEECH.isMatchHungry(stack)){
			$match$ = true;
		    }else if(VxmlEnumerate.isMatchHungry(stack)){
			$match$ = true;
		    }else if(VxmlSPELL.isMatchHungry(stack)){
			$match$ = true;
		    }else if(VxmlEMPH.isMatchHungry(stack)){
			$match$ = true;
		    }else if(VxmlRESET.isMatchHungry(stack)){
			$match$ = true;
		    }else{ break; }}
		
		// The result depends only on whether every child was consumed. For example, with children
		// made of a nested PITCH followed by an element no type accepts, the nested one is popped,
		// the loop stops at the other one, the stack is not empty, and the result is false.
		if(!stack.isEmptyElement()) return false;
		return true;
	    }


	    /**
	     * Peeks without consuming. When there is no element on top, the result is false.
	     */
	    public static boolean isMatch(RStack stack){
		Element element = stack.peekElement();
		if(element == null) return false;
		return isMatch(element);
	    }
		    

	    /**
	     * Pops only on success, so a failed probe leaves the stack unchanged for the next
	     * candidate type.
	     */
	    public static boolean isMatchHungry(RStack stack){
		Element element = stack.peekElement();
		if(element == null) return false;
		if(isMatch(element)){
		    stack.popElement();
		    return true;
		}
		return false;
	    }
	
		
		}
