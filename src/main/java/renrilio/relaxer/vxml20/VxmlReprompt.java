/*
 * Models the empty reprompt element of the VXML namespace. Constructors and setup overloads turn a
 * parsed source, a document, an element or an RStack into a single call to init, which keeps the
 * element and feeds its namespaces into the shared RNSContext. makeElement and makeDocument build
 * DOM output, and the makeTextElement overloads write markup using the prefix that context
 * supplies. The static isMatch methods accept only a reprompt element with empty content, and
 * isMatchHungry also pops it from a stack when it matches.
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

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 *
 * Element &lt;reprompt> with empty content.
 *
 */
public class VxmlReprompt
	 implements
		Serializable, 
		Cloneable, 
		IRNSContainer, 
		IRVisitable, 
		IRNode, 
		IVxmlIfMixed, 
		IVxmlIfMixedChoice, 
		IVxmlCatchMixed, 
		IVxmlCatchMixedChoice, 
		IVxmlNoinputMixed, 
		IVxmlNoinputMixedChoice, 
		IVxmlHelpMixed, 
		IVxmlHelpMixedChoice, 
		IVxmlNomatchMixed, 
		IVxmlNomatchMixedChoice, 
		IVxmlErrorMixed, 
		IVxmlErrorMixedChoice, 
		IVxmlFilledMixed, 
		IVxmlFilledMixedChoice, 
		IVxmlBlockMixed, 
		IVxmlBlockMixedChoice 
	{
	/**
	 * This context is shared by init (which declares namespaces into it) and by every writer
	 * (which asks it for the prefix), so it must be in place before output is produced.
	 */
	private RNSContext rNSContext_ = 
		new RNSContext(this, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");		
	/** Original XML element representing by this class */
	private Element xmlElement;
	public VxmlReprompt() {
		// Nothing to do
	}
	public VxmlReprompt(
		VxmlReprompt source) {

		setup(source);
	}
	public VxmlReprompt(RStack stack) {

		// Pops the next element from the stack, so the stack shrinks by one.
		setup(stack);
		}
	public VxmlReprompt(Document doc) {		
		setup(doc.getDocumentElement());
	}
	public VxmlReprompt(Element element) {		
		setup(element);
	}
	public VxmlReprompt(File file) 
		throws IOException,
			org.xml.sax.SAXException,
			javax.xml.parsers.ParserConfigurationException {		

		// Delegates through the URL form, so a file and a URL follow the same parse-then-bind
		// path.
		setup(file);
	}

	public VxmlReprompt(String uri) 
		throws IOException,
			org.xml.sax.SAXException,
			javax.xml.parsers.ParserConfigurationException {		

		setup(uri);
	}
		public VxmlReprompt(URL url) 
		throws IOException,
			org.xml.sax.SAXException,
			javax.xml.parsers.ParserConfigurationException {		

		setup(url);
	}
	public VxmlReprompt(InputStream in)
		throws IOException, 
			org.xml.sax.SAXException,
			javax.xml.parsers.ParserConfigurationException {		
		setup(in);
	}
		public VxmlReprompt(InputSource is)
		throws IOException, 
			org.xml.sax.SAXException,
			javax.xml.parsers.ParserConfigurationException {		
		setup(is);
	}
		public VxmlReprompt(Reader reader)
		throws IOException, 
			org.xml.sax.SAXException,
			javax.xml.parsers.ParserConfigurationException {		
		setup(reader);
	}
	
	public void setup(VxmlReprompt source) {
		}
	public void setup(Document doc) {
		setup(doc.getDocumentElement());
	}
	public void setup(Element element) {
		init(element);
	}
	public void setup(RStack stack) {

		init(stack.popElement());
	}
	/**
	 * Every binding path ends here; the stored element is what rGetElement later returns.
	 */
	private void init(Element element) {
		// save original XML source
		xmlElement = element;
		// detect namespace
		rNSContext_.declareNamespace(element);
	}

	/**
	 * Copy <i>this</i> instance.
	 *
	 * @return Cloned instance of this.
	 */
	public Object clone() {
		return new VxmlReprompt(this);
	}
	
	/** Make XML representation in DOM Level 2. */
	public void makeElement(Node parent) {
		// make instance by DOM APIs
		//
		Document doc;
		// A Document cannot report an owner document, since DOM returns null for it, so it is used
		// directly to create the element.
		if (parent instanceof Document) {
			doc = (Document)parent;
		} else {
			doc = parent.getOwnerDocument();
		}

		// The element has no attributes or children to copy, so creating it and attaching it is
		// the whole job.
		Element element = doc.createElementNS("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "reprompt");
		rNSContext_.setupNamespace(element);
		parent.appendChild(element);
	
				}
public void setup(File file)
		throws IOException,
			org.xml.sax.SAXException,
			javax.xml.parsers.ParserConfigurationException
		{
		setup(file.toURL());
	
		}	public void setup(String uri) 
			throws IOException,
				org.xml.sax.SAXException,
				javax.xml.parsers.ParserConfigurationException {

		// Parsing is namespace-aware, and setup(Document) then binds only the root element.
		setup(UJAXP.getDocument(uri, UJAXP.FLAG_NAMESPACE_AWARE));
	}
		public void setup(URL url) 
			throws IOException,
				org.xml.sax.SAXException,
				javax.xml.parsers.ParserConfigurationException {

		setup(UJAXP.getDocument(url, UJAXP.FLAG_NAMESPACE_AWARE));
	}
	public void setup(InputStream in)
			throws IOException, 
				org.xml.sax.SAXException,
				javax.xml.parsers.ParserConfigurationException {

		setup(UJAXP.getDocument(in, UJAXP.FLAG_NAMESPACE_AWARE));
	}
		public void setup(InputSource is)
			throws IOException, 
				org.xml.sax.SAXException,
				javax.xml.parsers.ParserConfigurationException {

		setup(UJAXP.getDocument(is, UJAXP.FLAG_NAMESPACE_AWARE));
	}
		public void setup(Reader reader)
			throws IOException, 
				org.xml.sax.SAXException,
				javax.xml.parsers.ParserConfigurationException {

		setup(UJAXP.getDocument(reader, UJAXP.FLAG_NAMESPACE_AWARE));
	}
	public Document makeDocument() 
		throws javax.xml.parsers.ParserConfigurationException {

		// The new document starts empty, so makeElement attaches reprompt as its root.
		Document doc = UJAXP.makeDocument();
		
		makeElement(doc);
		
		return doc;
	}

	public RNSContext rGetRNSContext() {
		return rNSContext_;
	}
	public void rSetRNSContext(RNSContext rNSContext) {
		rNSContext_ = rNSContext;
	}

	public Element rGetElement() {
		return xmlElement;
	}
	
		/** Make XML text representation. */
	public String makeTextDocument() {

		StringBuffer buffer = new StringBuffer();

		// The flag is cleared in finally, so an exception thrown while writing cannot leave the
		// context in document mode.
		rNSContext_.setDocument(true);

		try { makeTextElement(buffer); } finally { rNSContext_.setDocument(false); }
		
		return new String(buffer);
	}	
	
		/** Make XML text representation. */
	public void makeTextElement(StringBuffer buffer) {
	
	
	
		String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
		buffer.append("<");		
		// The start tag and end tag share the same prefix lookup, which keeps the two names
		// identical.
		URelaxer.makeQName(prefix, "reprompt", buffer);
		rNSContext_.makeNSMappings(buffer);
				
			
		// The start tag is closed straight after the namespace mappings and followed at once by
		// the end tag, because there is no content to write.
		buffer.append(">");						
		buffer.append("</");
		URelaxer.makeQName(prefix, "reprompt", buffer);
		buffer.append(">");				
		}
		/** Make XML text representation. */
	public void makeTextElement(Writer buffer)
		throws IOException {
	
	
	
		// Writer version of the same output; IOException goes to the caller.
		String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
		buffer.write("<");		
		URelaxer.makeQName(prefix, "reprompt", buffer);
		rNSContext_.makeNSMappings(buffer);
				
			
		buffer.write(">");						
		buffer.write("</");
		URelaxer.makeQName(prefix, "reprompt", buffer);
		buffer.write(">");				
		}
	public void makeTextElement(PrintWriter buffer) {
	
	
	
		// Errors from PrintWriter are not thrown; they are visible only through checkError.
		String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
		buffer.print("<");		
		URelaxer.makeQName(prefix, "reprompt", buffer);
		rNSContext_.makeNSMappings(buffer);
				
			
		buffer.print(">");						
		buffer.print("</");
		URelaxer.makeQName(prefix, "reprompt", buffer);
		buffer.print(">");				
		}
	/**
	 * reprompt has no attributes, so these methods write nothing.
	 */
	public void makeTextAttribute(StringBuffer buffer) {
	
		
	}
		public void makeTextAttribute(Writer buffer)
			throws IOException {
	
		
	}
	public void makeTextAttribute(PrintWriter buffer) {
	
		
	}
public String toString() {

		try {
			// Text output is tried first; any exception falls back to Object.toString.
			return makeTextDocument();
		} catch (Exception e) {
			return super.toString();
		}		
	}
	public boolean enter(IRVisitor visitor) {

		// Whatever the visitor returns is handed back; with no children there is nothing further
		// to traverse.
		return visitor.enter(this);
	}

	public void leave(IRVisitor visitor) {
		visitor.leave(this);
	}
		/**
		 * Left null by every constructor; only rSetParentRNode changes it.
		 */
		private IRNode parentRNode_;
	public IRNode rGetParentRNode() {

		return parentRNode_;
	}

	public void rSetParentRNode(IRNode parentRNode) {

		parentRNode_ = parentRNode;
	}

	public IRNode[] rGetRNodes() {


		// Nothing is ever added, so callers always get an empty array.
		List classNodes = new ArrayList();

		IRNode[] nodes = new IRNode[classNodes.size()];
		return (IRNode[])classNodes.toArray(nodes);

	}
	/**
	 * 
	 * Is Valid VxmlReprompt?
	 * This method is '<b>fuzzy</b>'.
	 *
	 * @param element Element to detect.
	 * @return Is Vxml-R-reprompt?
	 */
	public static boolean isMatch(Element element) {
	
		// A wrong name or namespace fails here before any content check.
		if (!URelaxer2.isTargetElement(element, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "reprompt")) {			
			return false;
		}	

		// The element is wrapped in a stack so its content can be tested with isEmptyElement.
		RStack stack = new RStack(element);
			
					
		// skip nothing, because empty content.
		if (!stack.isEmptyElement()) {
			// Only a child element makes this fail; text and whitespace do not.
			return false;
		}

		return true;

	}
	/**
	 * 
	 * Is Valid VxmlReprompt?
	 * Looks at the next element without consuming it.
	 * This method is '<b>fuzzy</b>'.
	 *
	 * @param stack Stack to detect.
	 * @return Is Vxml-R-reprompt?
	 */
	public static boolean isMatch(RStack stack) {

		// Peeking does not consume; null means the stack has no element left.
		Element element = stack.peekElement();
		if (element == null) {			
			return false;
		}

		return isMatch(element);
		
	}
		/**
	 * Read next, detect VxmlReprompt,
	 * and if success then pop it from the stack.
	 * This method is '<b>fuzzy</b>'.
	 *
	 * @param stack Stack to detect.
	 * @return Is Vxml-R-reprompt?
	 */
	public static boolean isMatchHungry(RStack stack) {

		Element element = stack.peekElement();
		if (element == null) {			
			return false;
		}

		if (isMatch(element)) {
			// The pop happens only on success, so a failed test leaves the stack position
			// unchanged for the caller.
			stack.popElement();
			return true;
		} else {				
			return false;
		}
		
	}
}
