/*
 * Binds one PRON element to a Java object that holds an optional SYM attribute and an ordered list
 * of mixed content: RString text runs and nested element objects. Reading goes through init, which
 * walks the element's children with an RStack and builds the first child class whose isMatch
 * accepts each one. The static isMatch methods let a parent run the same content test before
 * constructing this class. Writing goes the other way, to DOM through makeElement or to text
 * through the makeTextElement overloads, visiting the content list in order.
 */
package renrilio.relaxer.vxml20;

import org.w3c.dom.Element;

public class VxmlPRON
	implements java.io.Serializable
	, Cloneable
	, IRNSContainer
,IVxmlPMixed,IVxmlPMixedChoice,IVxmlRATEMixed,IVxmlRATEMixedChoice,IVxmlSentenceMixed,IVxmlSentenceMixedChoice,IVxmlPARTOFSPMixed,IVxmlPARTOFSPMixedChoice,IVxmlVOLUMEMixed,IVxmlVOLUMEMixedChoice,IVxmlEnumerateMixed,IVxmlEnumerateMixedChoice,IVxmlSPELLMixed,IVxmlSPELLMixedChoice,IVxmlSPEECHMixed,IVxmlSPEECHMixedChoice,IVxmlEMPHMixed,IVxmlEMPHMixedChoice,IVxmlPRONMixed,IVxmlPRONMixedChoice,IRVisitable,IRNode,IVxmlSMixed,IVxmlSMixedChoice,IVxmlLANGMixed,IVxmlLANGMixedChoice,IVxmlEmphasisMixed,IVxmlEmphasisMixedChoice,IVxmlParagraphMixed,IVxmlParagraphMixedChoice,IVxmlPITCHMixed,IVxmlPITCHMixedChoice,IVxmlCONTEXTMixed,IVxmlCONTEXTMixedChoice,IVxmlJVOICEMixed,IVxmlJVOICEMixedChoice,IVxmlEmotionMixed,IVxmlEmotionMixedChoice,IVxmlVoiceMixed,IVxmlVoiceMixedChoice,IVxmlAudioMixed,IVxmlAudioMixedChoice,IVxmlProsodyMixed,IVxmlProsodyMixedChoice,IVxmlChoiceMixed,IVxmlChoiceMixedChoice,IVxmlPromptMixed,IVxmlPromptMixedChoice,IVxmlMediaMixedMixed,IVxmlMediaMixedMixedChoice
{
	/**
	 * Namespace context used for prefix lookup and declarations. init records the element's
	 * declarations in it, and both writers read it. Each instance gets its own, so copies and
	 * newly parsed objects start fresh unless rSetRNSContext replaces it.
	 */
	private RNSContext rNSContext_ = new RNSContext(this,"http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
	/**
	 * Value of the SYM attribute, or null when absent; null leaves the attribute out of both DOM
	 * and text output.
	 */
	private java.lang.String SYM_;
	/**
	 * Ordered children, each read back as IVxmlPRONMixed: RString for text and the element classes
	 * tried in init. List order is kept on output.
	 */
	private java.util.List content_ = new java.util.ArrayList();
	/**
	 * Element this object was last read from; stays null for objects built in code or copied,
	 * since setup(VxmlPRON) does not copy it.
	 */
	private org.w3c.dom.Element xmlElement;
	/**
	 * Parent link, set by whichever node adds this object as a child; clone does not carry it
	 * over.
	 */
	private IRNode parentRNode_;
	public VxmlPRON()
	{
	}
	public VxmlPRON(VxmlPRON source)
	{
		setup(source);
	}
	public VxmlPRON(RStack stack)
	{
		setup(stack);
	}
	/**
	 * The root element is read as it stands; init reads its SYM and children without checking the
	 * element's name.
	 */
	public VxmlPRON(org.w3c.dom.Document doc)
	{
		setup(doc.getDocumentElement());
	}
	public VxmlPRON(org.w3c.dom.Element element)
	{
		setup(element);
	}
	/**
	 * The file, URI, URL, stream, source and reader constructors all parse namespace-aware through
	 * UJAXP and then read the root element; parser and I/O errors propagate to the caller.
	 */
	public VxmlPRON(java.io.File file) throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException
	{
		setup(file);
	}
	public VxmlPRON(java.lang.String uri) throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException
	{
		setup(uri);
	}
	public VxmlPRON(java.net.URL url) throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException
	{
		setup(url);
	}
	public VxmlPRON(java.io.InputStream in) throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException
	{
		setup(in);
	}
	public VxmlPRON(org.xml.sax.InputSource is) throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException
	{
		setup(is);
	}
	public VxmlPRON(java.io.Reader reader) throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException
	{
		setup(reader);
	}
	/**
	 * Deep copy: SYM is shared as an immutable String, and each child is cloned so edits to the
	 * copy's children leave the source untouched. Content is cleared first, so calling this on a
	 * used object replaces its content rather than appending. The source's element, parent and
	 * namespace context are not copied.
	 */
	public void setup(VxmlPRON source)
	{
		SYM_ = source.SYM_;
		content_.clear();
		int size = source.content_.size();
		for (int i = 0; i < size; i += 1) {
			// addContent makes this object the parent of each clone.
			addContent((IVxmlPRONMixed)(source.getContent(i).clone()));
		}
	}
	public void setup(org.w3c.dom.Document doc)
	{
		setup(doc.getDocumentElement());
	}
	public void setup(org.w3c.dom.Element element)
	{
		init(element);
	}
	public void setup(RStack stack)
	{
		// Consumes the next element from the caller's stack, which is how a parent's init reads a
		// nested PRON and moves past it.
		init(stack.popElement());
	}
	/**
	 * Reads SYM and then the children in order. Each pass tests the candidates in a fixed order
	 * and builds only the first that matches; the stack constructors consume what they read, so
	 * the loop advances. For example, a child accepted by both VxmlS.isMatch and a later test
	 * becomes a VxmlS. The loop ends at the first child no candidate accepts, and children after
	 * it are not read.
	 */
	private void init(org.w3c.dom.Element element)
	{
		this.xmlElement=element;
		// A fresh stack over this element's children, separate from any stack the caller holds.
		RStack stack = new RStack(element);
		rNSContext_.declareNamespace(element);
		SYM_ = 
			URelaxer.getAttributePropertyAsString(element,"SYM");
		// Cleared so that running setup again on an existing object replaces its old content.
		content_.clear();
		for (;;) {
			if (RString.isMatch(stack)) {
				addContent(new RString(stack));
			}
			else if (VxmlProsody.isMatch(stack)) {
				addContent(new VxmlProsody(stack));
			}
			else if (VxmlAudio.isMatch(stack)) {
				addContent(new VxmlAudio(stack));
			}
			else if (VxmlVoice.isMatch(stack)) {
				addContent(new VxmlVoice(stack));
			}
			else if (VxmlEmotion.isMatch(stack)) {
				addContent(new VxmlEmotion(stack));
			}
			else if (VxmlREGWORD.isMatch(stack)) {
				addContent(new VxmlREGWORD(stack));
			}
			else if (VxmlCONTEXT.isMatch(stack)) {
				addContent(new VxmlCONTEXT(stack));
			}
			else if (VxmlJVOICE.isMatch(stack)) {
				addContent(new VxmlJVOICE(stack));
			}
			else if (VxmlBreak.isMatch(stack)) {
				addContent(new VxmlBreak(stack));
			}
			else if (VxmlPhoneme.isMatch(stack)) {
				addContent(new VxmlPhoneme(stack));
			}
			else if (VxmlSayAs.isMatch(stack)) {
				addContent(new VxmlSayAs(stack));
			}
			else if (VxmlPITCH.isMatch(stack)) {
				addContent(new VxmlPITCH(stack));
			}
			else if (VxmlLANG.isMatch(stack)) {
				addContent(new VxmlLANG(stack));
			}
			else if (VxmlParagraph.isMatch(stack)) {
				addContent(new VxmlParagraph(stack));
			}
			else if (VxmlValue.isMatch(stack)) {
				addContent(new VxmlValue(stack));
			}
			else if (VxmlEmphasis.isMatch(stack)) {
				addContent(new VxmlEmphasis(stack));
			}
			else if (VxmlMark.isMatch(stack)) {
				addContent(new VxmlMark(stack));
			}
			else if (VxmlP.isMatch(stack)) {
				addContent(new VxmlP(stack));
			}
			else if (VxmlSentence.isMatch(stack)) {
				addContent(new VxmlSentence(stack));
			}
			else if (VxmlS.isMatch(stack)) {
				addContent(new VxmlS(stack));
			}
			else if (VxmlBOOKMARK.isMatch(stack)) {
				addContent(new VxmlBOOKMARK(stack));
			}
			else if (VxmlPARTOFSP.isMatch(stack)) {
				addContent(new VxmlPARTOFSP(stack));
			}
			else if (VxmlPRON.isMatch(stack)) {
				addContent(new VxmlPRON(stack));
			}
			else if (VxmlRATE.isMatch(stack)) {
				addContent(new VxmlRATE(stack));
			}
			else if (VxmlSILENCE.isMatch(stack)) {
				addContent(new VxmlSILENCE(stack));
			}
			else if (VxmlVOLUME.isMatch(stack)) {
				addContent(new VxmlVOLUME(stack));
			}
			else if (VxmlEnumerate.isMatch(stack)) {
				addContent(new VxmlEnumerate(stack));
			}
			else if (VxmlEMPH.isMatch(stack)) {
				addContent(new VxmlEMPH(stack));
			}
			else if (VxmlRESET.isMatch(stack)) {
				addContent(new VxmlRESET(stack));
			}
			else if (VxmlSPELL.isMatch(stack)) {
				addContent(new VxmlSPELL(stack));
			}
			else if (VxmlSPEECH.isMatch(stack)) {
				addContent(new VxmlSPEECH(stack));
			}
			else {
				break;
			}
		}
	}
	/**
	 * Deep copy through the copy constructor; the clone has no parent and no source element.
	 */
	public Object clone()
	{
		return new VxmlPRON(this);
	}
	/**
	 * Builds a new PRON element in the namespace, sets SYM if present, then adds each child in
	 * list order, and only then appends the finished element to parent. A Document parent serves
	 * as the owner itself, so calling this on an empty document makes PRON its root. Any other
	 * node supplies its owner document.
	 */
	public void makeElement(org.w3c.dom.Node parent)
	{
		org.w3c.dom.Document doc;
		if (parent instanceof org.w3c.dom.Document) {
			doc = (org.w3c.dom.Document)parent;
		} else {
			doc = parent.getOwnerDocument();
		}
		org.w3c.dom.Element element = doc.createElementNS("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML","PRON");
		// Lets the context add its namespace declarations to the new element before attributes and
		// children are added.
		rNSContext_.setupNamespace(element);
		if (SYM_!=null) {
			URelaxer.setAttributePropertyByString(element,"SYM",SYM_);
		}
		int size = content_.size();
		for (int i = 0; i < size; i += 1) {
			IVxmlPRONMixed value = (IVxmlPRONMixed) content_.get(i);
			value.makeElement(element);
		}
		parent.appendChild(element);
	}
	/**
	 * Delegates to the URL overload.
	 */
	public void setup(java.io.File file) throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException
	{
		setup(file.toURL());
	}
	public void setup(java.lang.String uri) throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException
	{
		setup(UJAXP.getDocument(uri,UJAXP.FLAG_NAMESPACE_AWARE));
	}
	public void setup(java.net.URL url) throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException
	{
		setup(UJAXP.getDocument(url,UJAXP.FLAG_NAMESPACE_AWARE));
	}
	public void setup(java.io.InputStream in) throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException
	{
		setup(UJAXP.getDocument(in,UJAXP.FLAG_NAMESPACE_AWARE));
	}
	public void setup(org.xml.sax.InputSource is) throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException
	{
		setup(UJAXP.getDocument(is,UJAXP.FLAG_NAMESPACE_AWARE));
	}
	public void setup(java.io.Reader reader) throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException
	{
		setup(UJAXP.getDocument(reader,UJAXP.FLAG_NAMESPACE_AWARE));
	}
	/**
	 * Creates a new empty document and makes this object its root element.
	 */
	public org.w3c.dom.Document makeDocument() throws javax.xml.parsers.ParserConfigurationException
	{
		org.w3c.dom.Document doc = UJAXP.makeDocument();
		makeElement(doc);
		return doc;
	}
	/**
	 * The String and Node overloads wrap the value in one RString; the set forms replace all
	 * content with it, and the add forms append it.
	 */
	public void setContent(java.lang.String value)
	{
		setContent(new RString(value));
	}
	public void addContent(java.lang.String value)
	{
		addContent(new RString(value));
	}
	public void setContentByString(java.lang.String value)
	{
		setContent(new RString(value));
	}
	public void addContentByString(java.lang.String value)
	{
		addContent(new RString(value));
	}
	public void setContent(org.w3c.dom.Node value)
	{
		setContent(new RString(value));
	}
	public void addContent(org.w3c.dom.Node value)
	{
		addContent(new RString(value));
	}
	public RNSContext rGetRNSContext()
	{
		return rNSContext_;
	}
	/**
	 * Replaces the context used by later setup and output calls; the object passed in is kept, not
	 * copied.
	 */
	public void rSetRNSContext(RNSContext rNSContext)
	{
		rNSContext_ = rNSContext;
	}
	public java.lang.String getSYM()
	{
		return SYM_;
	}
	public void setSYM(java.lang.String SYM)
	{
		this.SYM_ = SYM;
	}
	/**
	 * Returns a new array in list order. Changing the array leaves the content unchanged, but the
	 * entries are the same objects.
	 */
	public IVxmlPRONMixed[] getContent()
	{
		IVxmlPRONMixed[] array 
			= new IVxmlPRONMixed[content_.size()];
		return (IVxmlPRONMixed[])content_.toArray(array);
	}
	/**
	 * Clears first, so the array replaces all existing content in array order.
	 */
	public void setContent(IVxmlPRONMixed[] content)
	{
		content_.clear();
		for (int i = 0; i < content.length; i++) {
			addContent(content[i]);
		}
		for (int i = 0; i < content.length; i++) {
			content[i].rSetParentRNode(this);
		}
	}
	/**
	 * Replaces all content with the single value; a null argument leaves one null entry rather
	 * than an empty list.
	 */
	public void setContent(IVxmlPRONMixed content)
	{
		content_.clear();
		addContent(content);
		if (content!=null) content.rSetParentRNode(this);
	}
	/**
	 * Appends at the end and makes this object the child's parent; a null is stored with no parent
	 * set.
	 */
	public void addContent(IVxmlPRONMixed content)
	{ 
		content_.add(content);
		if (content!=null) content.rSetParentRNode(this);
	}
	public void addContent(IVxmlPRONMixed[] content)
	{
		for (int i = 0; i < content.length; i++) {
			addContent(content[i]);
		}
		for (int i = 0; i < content.length; i++) {
			content[i].rSetParentRNode(this);
		}
	}
	public int sizeContent()
	{ 
		return content_.size();
	}
	/**
	 * Index must be in 0..sizeContent()-1, otherwise the list throws IndexOutOfBoundsException.
	 */
	public IVxmlPRONMixed getContent(int index)
	{ 
		return (IVxmlPRONMixed)content_.get(index);
	}
	/**
	 * Replaces the entry at an existing index and makes this object the new entry's parent.
	 */
	public void setContent(int index,IVxmlPRONMixed content)
	{
		content_.set(index,content);
		if (content!=null) content.rSetParentRNode(this);
	}
	/**
	 * Inserts before index and shifts later entries right; an index equal to sizeContent()
	 * appends.
	 */
	public void addContent(int index,IVxmlPRONMixed content)
	{
		content_.add(index,content);
		if (content!=null) content.rSetParentRNode(this);
	}
	public void removeContent(int index)
	{ 
		content_.remove(index);
	}
	/**
	 * Removes only the first entry equal to the argument; nothing changes if none is equal.
	 */
	public void removeContent(IVxmlPRONMixed content)
	{ 
		content_.remove(content);
	}
	public void clearContent()
	{
		content_.clear();
	}
	public Element rGetElement()
	{
		return xmlElement;
	}
	/**
	 * Writes this element as a text document. The context's document flag is on only while writing
	 * and is reset in finally, even when a child throws.
	 */
	public String makeTextDocument()
	{
		StringBuffer buffer = new StringBuffer();
		rNSContext_.setDocument(true);
		try { makeTextElement(buffer); } finally { rNSContext_.setDocument(false); }
		return new String(buffer);
	}
	/**
	 * Writes the start tag, the namespace mappings and SYM, then lets every child add attribute
	 * text before closing the tag. Children are then written as element text. A child that
	 * contributes no attributes, such as a nested PRON with its empty makeTextAttribute, adds
	 * nothing to the start tag. The prefix is looked up once, so the start and end tags use the
	 * same qualified name.
	 */
	public void makeTextElement(StringBuffer buffer)
	{
		String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
		buffer.append("<");
		URelaxer.makeQName(prefix,
			"PRON",buffer);
		rNSContext_.makeNSMappings(buffer);
		if (SYM_!=null) {
			buffer.append(" ");
			buffer.append("SYM");
			buffer.append("=\"");
			// Quotes in the value are escaped so it stays inside the double-quoted attribute.
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getSYM())));
			buffer.append("\"");
		}
		int size = content_.size();
		for (int i = 0; i < size; i += 1) {
			IVxmlPRONMixed value = (IVxmlPRONMixed) content_.get(i);
			value.makeTextAttribute(buffer);
		}
		buffer.append(">");
		size = content_.size();
		for (int i = 0; i < size; i += 1) {
			IVxmlPRONMixed value = (IVxmlPRONMixed) content_.get(i);
			value.makeTextElement(buffer);
		}
		buffer.append("</");
		URelaxer.makeQName(prefix,
			"PRON",buffer);
		buffer.append(">");
	}
	/**
	 * Same output as the StringBuffer version, sent to a Writer; write errors propagate as
	 * IOException.
	 */
	public void makeTextElement(java.io.Writer buffer) throws java.io.IOException
	{
		String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
		buffer.write("<");
		URelaxer.makeQName(prefix,
			"PRON",buffer);
		rNSContext_.makeNSMappings(buffer);
		if (SYM_!=null) {
			buffer.write(" ");
			buffer.write("SYM");
			buffer.write("=\"");
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getSYM())));
			buffer.write("\"");
		}
		int size = content_.size();
		for (int i = 0; i < size; i += 1) {
			IVxmlPRONMixed value = (IVxmlPRONMixed) content_.get(i);
			value.makeTextAttribute(buffer);
		}
		buffer.write(">");
		size = content_.size();
		for (int i = 0; i < size; i += 1) {
			IVxmlPRONMixed value = (IVxmlPRONMixed) content_.get(i);
			value.makeTextElement(buffer);
		}
		buffer.write("</");
		URelaxer.makeQName(prefix,
			"PRON",buffer);
		buffer.write(">");
	}
	/**
	 * Same output again for a PrintWriter, which does not throw; errors stay in its error state
	 * for the caller to check.
	 */
	public void makeTextElement(java.io.PrintWriter buffer)
	{
		String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
		buffer.print("<");
		URelaxer.makeQName(prefix,
			"PRON",buffer);
		rNSContext_.makeNSMappings(buffer);
		if (SYM_!=null) {
			buffer.print(" ");
			buffer.print("SYM");
			buffer.print("=\"");
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getSYM())));
			buffer.print("\"");
		}
		int size = content_.size();
		for (int i = 0; i < size; i += 1) {
			IVxmlPRONMixed value = (IVxmlPRONMixed) content_.get(i);
			value.makeTextAttribute(buffer);
		}
		buffer.print(">");
		size = content_.size();
		for (int i = 0; i < size; i += 1) {
			IVxmlPRONMixed value = (IVxmlPRONMixed) content_.get(i);
			value.makeTextElement(buffer);
		}
		buffer.print("</");
		URelaxer.makeQName(prefix,
			"PRON",buffer);
		buffer.print(">");
	}
	/**
	 * Empty in all three forms: a PRON child adds nothing to its parent's start tag.
	 */
	public void makeTextAttribute(StringBuffer buffer)
	{
	}
	public void makeTextAttribute(java.io.Writer buffer) throws java.io.IOException
	{
	}
	public void makeTextAttribute(java.io.PrintWriter buffer)
	{
	}
	/**
	 * Text form of SYM through URelaxer.getString, the same conversion used when the attribute is
	 * written.
	 */
	public java.lang.String getSYMAsString()
	{
		return URelaxer.getString(getSYM());
	}
	public void setSYMByString(java.lang.String string)
	{
		setSYM(string);
	}
	/**
	 * Returns the text document, or Object's default form if writing throws any exception.
	 */
	public java.lang.String toString()
	{
		try {
			return makeTextDocument();
		} catch (Exception e) {
			return super.toString();
		}
	}
	/**
	 * Hands this object to the visitor and returns the visitor's answer unchanged.
	 */
	public boolean enter(IRVisitor visitor)
	{
		return visitor.enter(this);
	}
	public void leave(IRVisitor visitor)
	{
		visitor.leave(this);
	}
	public IRNode rGetParentRNode()
	{
		return parentRNode_;
	}
	public void rSetParentRNode(IRNode parentRNode)
	{
		parentRNode_ = parentRNode;
	}
	/**
	 * Snapshot of the content as nodes in list order. Each entry must be an IRNode, or toArray
	 * throws ArrayStoreException.
	 */
	public IRNode[] rGetRNodes()
	{
		java.util.List classNodes = new java.util.ArrayList();
		classNodes.addAll(content_);
		IRNode[] nodes = new IRNode[classNodes.size()];
		return (IRNode[])classNodes.toArray(nodes);
	}
	/**
	 * Checks the name and namespace, then runs the same content grammar as init on a private
	 * stack, consuming children with the hungry tests. Unlike init, it succeeds only if every
	 * child is consumed. So an element whose children init would stop reading partway through is
	 * rejected here.
	 */
	public static boolean isMatch(org.w3c.dom.Element element)
	{
		if (!URelaxer2.isTargetElement(element,"http://hil.t.u-tokyo.ac.jp/XML/2002/VXML","PRON")) {
			return false;
		}
		RStack target = new RStack(element);
		boolean $match$ = false;
		// A leading text run is tested once, before the element loop starts.
		if (RString.isMatch(target)) $match$ = true;
		// Each pass consumes one child with the first hungry test that accepts it and then
		// restarts from the top; the loop ends when no test accepts.
		for (;;) {
			if (VxmlProsody.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (VxmlAudio.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (VxmlVoice.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (VxmlEmotion.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (VxmlREGWORD.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (VxmlCONTEXT.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (VxmlJVOICE.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (VxmlBreak.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (VxmlPhoneme.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (VxmlSayAs.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (VxmlPITCH.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (VxmlLANG.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (VxmlParagraph.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (VxmlValue.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (VxmlEmphasis.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (VxmlMark.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (VxmlP.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (VxmlSentence.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (VxmlS.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (VxmlBOOKMARK.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (VxmlPARTOFSP.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (VxmlPRON.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (VxmlRATE.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (VxmlSILENCE.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (VxmlVOLUME.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (VxmlEnumerate.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (VxmlEMPH.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (VxmlRESET.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (VxmlSPELL.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (VxmlSPEECH.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			break;
		}
		// Leftover children mean the content does not fit. For example, one unmatched child at the
		// end leaves the stack non-empty, so the result is false.
		if (!target.isEmptyElement()) 		return false;
		return true;
	}
	/**
	 * Peeks without consuming, so the caller's stack is unchanged whatever the result; an
	 * exhausted stack gives false.
	 */
	public static boolean isMatch(RStack stack)
	{
		org.w3c.dom.Element element = stack.peekElement();
		if (element==null) return false;
		return isMatch(element);
	}
	/**
	 * Like isMatch, but pops the element when it matches, so a caller's loop advances only over
	 * accepted children.
	 */
	public static boolean isMatchHungry(RStack stack)
	{
		org.w3c.dom.Element element = stack.peekElement();
		if (element==null) return false;
		if (isMatch(element)) {
			stack.popElement();
			return true;
		}
		return false;
	}
}
