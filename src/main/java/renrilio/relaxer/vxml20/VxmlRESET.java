/*
 * Models the empty RESET element of the VXML namespace. Every way of building one (from a DOM
 * element, document, RStack, or a file, URI, URL, stream, InputSource or reader parsed by UJAXP)
 * ends in init, which stores the element and records its namespaces in the RNSContext. Output goes
 * back out as DOM through makeElement/makeDocument, or as text through the makeTextElement
 * overloads, all of which read the prefix from that same context. The static isMatch methods test
 * an element, or the next element on a stack, for an empty RESET, and isMatchHungry also pops it
 * on success. The long interface list lets an instance be held wherever any of those mixed-content
 * types is expected.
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
 * Rule RESET &lt;EMPTY/>
 *
 * <pre>
&lt;element name="RESET">
  &lt;empty/>
&lt;/element>
 * </pre>
 *
 */
public class VxmlRESET
	 implements
		Serializable, 
		Cloneable, 
		IRNSContainer, 
		IRVisitable, 
		IRNode, 
		IVxmlEMPHMixed, 
		IVxmlEMPHMixedChoice, 
		IVxmlSPEECHMixed, 
		IVxmlSPEECHMixedChoice, 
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
	 * Starts bound to this node and the VXML namespace URI; init adds the namespaces found on a
	 * parsed element, and both the DOM and text writers look up the prefix here, so swapping it
	 * through rSetRNSContext changes how later output is prefixed.
	 */
	private RNSContext rNSContext_ = 
		new RNSContext(this, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");		
	/** Original XML element representing by this class */
	private Element xmlElement;
	public VxmlRESET() {
		// Nothing to do
	}
	public VxmlRESET(
		VxmlRESET source) {

		setup(source);
	}
	public VxmlRESET(RStack stack) {

		// Takes its element from the stack through setup(RStack), which pops it, so the caller's
		// stack moves forward by one element.
		setup(stack);
		}
	public VxmlRESET(Document doc) {		
		// Only the document's root element is bound; the rest of the tree is not looked at.
		setup(doc.getDocumentElement());
	}
	public VxmlRESET(Element element) {		
		setup(element);
	}
	public VxmlRESET(File file) 
		throws IOException,
			org.xml.sax.SAXException,
			javax.xml.parsers.ParserConfigurationException {		

		// The file is turned into a URL, parsed namespace-aware into a Document, and its root
		// element is bound, so parse and I/O failures reach the caller as the declared exceptions.
		setup(file);
	}

	public VxmlRESET(String uri) 
		throws IOException,
			org.xml.sax.SAXException,
			javax.xml.parsers.ParserConfigurationException {		

		setup(uri);
	}
		public VxmlRESET(URL url) 
		throws IOException,
			org.xml.sax.SAXException,
			javax.xml.parsers.ParserConfigurationException {		

		setup(url);
	}
	public VxmlRESET(InputStream in)
		throws IOException, 
			org.xml.sax.SAXException,
			javax.xml.parsers.ParserConfigurationException {		
		setup(in);
	}
		public VxmlRESET(InputSource is)
		throws IOException, 
			org.xml.sax.SAXException,
			javax.xml.parsers.ParserConfigurationException {		
		setup(is);
	}
		public VxmlRESET(Reader reader)
		throws IOException, 
			org.xml.sax.SAXException,
			javax.xml.parsers.ParserConfigurationException {		
		setup(reader);
	}
	
	public void setup(VxmlRESET source) {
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
	 * The DOM path and the stack path both end here, so rGetElement and the namespace context stay
	 * consistent whichever entry point was used.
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
		return new VxmlRESET(this);
	}
	
	/** Make XML representation in DOM Level 2. */
	public void makeElement(Node parent) {
		// make instance by DOM APIs
		//
		Document doc;
		// A Document is its own factory, because getOwnerDocument returns null for a Document
		// node; any other parent supplies the document that creates the new element.
		if (parent instanceof Document) {
			doc = (Document)parent;
		} else {
			doc = parent.getOwnerDocument();
		}

		// The new element gets no attributes or children, which matches the empty content model;
		// namespace declarations are applied before it is attached.
		Element element = doc.createElementNS("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "RESET");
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

		// The namespace-aware flag is requested here, and the parsed result then goes through
		// setup(Document), which binds the root element.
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

		// makeElement sees a Document parent here, so RESET becomes the root element of the new
		// document.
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

		// The document flag is true only while this call writes, and finally clears it even when
		// writing throws, so later direct makeTextElement calls run with it false.
		rNSContext_.setDocument(true);

		try { makeTextElement(buffer); } finally { rNSContext_.setDocument(false); }
		
		return new String(buffer);
	}	
	
		/** Make XML text representation. */
	public void makeTextElement(StringBuffer buffer) {
	
	
	
		String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
		buffer.append("<");		
		// The qualified name comes from the prefix looked up for the VXML namespace plus the local
		// name RESET; the same pair is reused for the end tag so both tags match.
		URelaxer.makeQName(prefix, "RESET", buffer);
		rNSContext_.makeNSMappings(buffer);
				
			
		// Nothing is written between the namespace mappings and the end tag, so the element is
		// always emitted as a start/end pair, never as a self-closing tag.
		buffer.append(">");						
		buffer.append("</");
		URelaxer.makeQName(prefix, "RESET", buffer);
		buffer.append(">");				
		}
		/** Make XML text representation. */
	public void makeTextElement(Writer buffer)
		throws IOException {
	
	
	
		// Same sequence as the StringBuffer form, but any IOException from the Writer goes to the
		// caller.
		String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
		buffer.write("<");		
		URelaxer.makeQName(prefix, "RESET", buffer);
		rNSContext_.makeNSMappings(buffer);
				
			
		buffer.write(">");						
		buffer.write("</");
		URelaxer.makeQName(prefix, "RESET", buffer);
		buffer.write(">");				
		}
	public void makeTextElement(PrintWriter buffer) {
	
	
	
		// PrintWriter.print never throws IOException, so a write failure here shows up only
		// through the writer's checkError.
		String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
		buffer.print("<");		
		URelaxer.makeQName(prefix, "RESET", buffer);
		rNSContext_.makeNSMappings(buffer);
				
			
		buffer.print(">");						
		buffer.print("</");
		URelaxer.makeQName(prefix, "RESET", buffer);
		buffer.print(">");				
		}
	/**
	 * The element has no attributes, so all three attribute writers leave the output untouched.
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
			// If text generation throws, Object's default class-and-hash string is returned
			// instead.
			return makeTextDocument();
		} catch (Exception e) {
			return super.toString();
		}		
	}
	public boolean enter(IRVisitor visitor) {

		// The visitor's answer is passed back unchanged; a leaf node has no children, so nothing
		// is visited between enter and leave.
		return visitor.enter(this);
	}

	public void leave(IRVisitor visitor) {
		visitor.leave(this);
	}
		/**
		 * No constructor or setup assigns this, so it stays null until a container calls
		 * rSetParentRNode.
		 */
		private IRNode parentRNode_;
	public IRNode rGetParentRNode() {

		return parentRNode_;
	}

	public void rSetParentRNode(IRNode parentRNode) {

		parentRNode_ = parentRNode;
	}

	public IRNode[] rGetRNodes() {


		// The list is never filled, so the result is always a zero-length array, never null.
		List classNodes = new ArrayList();

		IRNode[] nodes = new IRNode[classNodes.size()];
		return (IRNode[])classNodes.toArray(nodes);

	}
	/**
	 * 
	 * Is Valid VxmlRESET?
	 * This method is '<b>fuzzy</b>'.
	 *
	 * @param element Element to detect.
	 * @return Is Vxml-R-RESET?
	 */
	public static boolean isMatch(Element element) {
	
		// The name and namespace test runs first, so an element with the wrong name is rejected
		// before its content is examined.
		if (!URelaxer2.isTargetElement(element, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "RESET")) {			
			return false;
		}	

		// The element is wrapped in a stack so its content can be checked with isEmptyElement.
		RStack stack = new RStack(element);
			
					
		// detect EMPTY
		//
		// skip nothing, because empty content.
		if (!stack.isEmptyElement()) {
			// Any child element makes the match fail; text is ignored.
			return false;
		}

		return true;

	}
	/**
	 * 
	 * Is Valid VxmlRESET?
	 * Looks at the next element without consuming it.
	 * This method is '<b>fuzzy</b>'.
	 *
	 * @param stack Stack to detect.
	 * @return Is Vxml-R-RESET?
	 */
	public static boolean isMatch(RStack stack) {

		// peekElement leaves the stack unchanged; a null result means no element is left.
		Element element = stack.peekElement();
		if (element == null) {			
			return false;
		}

		return isMatch(element);
		
	}
		/**
	 * Read next, detect VxmlRESET,
	 * and if success then pop it from the stack.
	 * This method is '<b>fuzzy</b>'.
	 *
	 * @param stack Stack to detect.
	 * @return Is Vxml-R-RESET?
	 */
	public static boolean isMatchHungry(RStack stack) {

		Element element = stack.peekElement();
		if (element == null) {			
			return false;
		}

		if (isMatch(element)) {
			// The element is popped only after a match, so a failed test leaves the stack as it
			// was and the caller can try another alternative at the same position.
			stack.popElement();
			return true;
		} else {				
			return false;
		}
		
	}
}
