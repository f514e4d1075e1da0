package renrilio.relaxer.vxml20;

import java.util.ArrayList;
import java.util.List;

/**
 * Object model of one "initial" element in the namespace given below. It keeps three optional
 * attributes and an ordered list of mixed children. The list order is the document order used when
 * writing back out.
 */
@SuppressWarnings("unchecked")
public class VxmlInitial implements java.io.Serializable, Cloneable, IRNSContainer, IRVisitable, IRNode, IVxmlFormChoice {
	private RNSContext rNSContext_ = new RNSContext(this, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");

	private String name_; // attribute
	private String cond_; // attribute
	private String expr_; // attribute

	private List content_; // contents

	/** Element this object was built from. */
	private org.w3c.dom.Element xmlElement;

	/** */
	private IRNode parentRNode_;

	/**
	 * construct
	 */
	public VxmlInitial() {
		// content_ has no field initializer. Every constructor must create the list before any
		// setup call, because setup and init clear it and add to it.
		content_ = new ArrayList();
	}
	/**
	 * copy construct
	 */
	public VxmlInitial(VxmlInitial copyFrom) {
		content_ = new ArrayList();
		setup(copyFrom);
	}
	/**
	 * construct
	 */
	public VxmlInitial(RStack stack) {
		content_ = new ArrayList();
		setup(stack);
	}
	/**
	 * construct
	 */
	public VxmlInitial(org.w3c.dom.Document document) {
		content_ = new ArrayList();
		setup(document.getDocumentElement());
	}
	/**
	 * construct
	 */
	public VxmlInitial(org.w3c.dom.Element element) {
		content_ = new ArrayList();
		setup(element);
	}
	/**
	 * construct
	 */
	public VxmlInitial(java.io.File file) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		content_ = new ArrayList();
		setup(file);
	}
	/**
	 * construct
	 */
	public VxmlInitial(String uri) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		content_ = new ArrayList();
		setup(uri);
	}
	/**
	 * construct
	 */
	public VxmlInitial(java.net.URL url) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		content_ = new ArrayList();
		setup(url);
	}
	/**
	 * construct
	 */
	public VxmlInitial(java.io.InputStream in) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		content_ = new ArrayList();
		setup(in);
	}
	/**
	 * construct
	 */
	public VxmlInitial(org.xml.sax.InputSource in) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		content_ = new ArrayList();
		setup(in);
	}
	/**
	 * construct
	 */
	public VxmlInitial(java.io.Reader in) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		content_ = new ArrayList();
		setup(in);
	}

	/**
	 * copy
	 */
	public void setup(VxmlInitial copyFrom) {
		// Only the attributes and children are copied. The source DOM element, the namespace
		// context and the parent link are not, so rGetElement() on a copy returns null.
		name_ = copyFrom.name_;
		cond_ = copyFrom.cond_;
		expr_ = copyFrom.expr_;
		content_.clear();
		int size = copyFrom.content_.size();
		for (int i = 0; i < size; i ++) {
			// Children are deep-copied through clone(). This requires every entry in the source
			// list to be non-null.
			addContent((IVxmlInitialMixed)copyFrom.getContent(i).clone());
		}
	}

	public void setup(org.w3c.dom.Document document) {
		setup(document.getDocumentElement());
	}

	public void setup(org.w3c.dom.Element element) {
		init(element);
	}

	public void setup(RStack stack) { 
		// Takes the next element off the stack, so the caller's position advances past it.
		init(stack.popElement());
	}

	/**
	 * initialize
	 */
	private void init(org.w3c.dom.Element element) {
		// Kept so that rGetElement() can return the source element. It stays null for objects
		// built empty or by copying.
		xmlElement = element;
		RStack stack = new RStack(element);
		// Namespace declarations are taken from the source element so that output can reuse the
		// same prefixes.
		rNSContext_.declareNamespace(element);
		name_ = URelaxer.getAttributePropertyAsString(element, "name");
		cond_ = URelaxer.getAttributePropertyAsString(element, "cond");
		expr_ = URelaxer.getAttributePropertyAsString(element, "expr");
		// Clearing first means setting up an existing object again replaces its children rather
		// than appending to them.
		content_.clear();
		while ( true ) {
			// The matchers are tried in this fixed order on each pass, and the first that accepts
			// the top of the stack consumes it. Reordering changes which class a child becomes
			// when more than one would accept it.
			if (RString.isMatch(stack)) {
				addContent(new RString(stack));
				continue;
			}
			if (VxmlLink.isMatch(stack)) {
				addContent(new VxmlLink(stack));
				continue;
			}
			if (VxmlAudio.isMatch(stack)) {
				addContent(new VxmlAudio(stack));
				continue;
			}
			if (VxmlPrompt.isMatch(stack)) {
				addContent(new VxmlPrompt(stack));
				continue;
			}
			if (VxmlCatch.isMatch(stack)) {
				addContent(new VxmlCatch(stack));
				continue;
			}
			if (VxmlNoinput.isMatch(stack)) {
				addContent(new VxmlNoinput(stack));
				continue;
			}
			if (VxmlHelp.isMatch(stack)) {
				addContent(new VxmlHelp(stack));
				continue;
			}
			if (VxmlNomatch.isMatch(stack)) {
				addContent(new VxmlNomatch(stack));
				continue;
			}
			if (VxmlError.isMatch(stack)) {
				addContent(new VxmlError(stack));
				continue;
			}
			if (VxmlProperty.isMatch(stack)) {
				addContent(new VxmlProperty(stack));
				continue;
			}
			if (VxmlValue.isMatch(stack)) {
				addContent(new VxmlValue(stack));
				continue;
			}
			if (VxmlEnumerate.isMatch(stack)) {
				addContent(new VxmlEnumerate(stack));
				continue;
			}
			// Stops at the first child that no matcher accepts. That child and every later one are
			// left out of content_, with no error.
			break;
		}
	}

	/**
	 * copy
	 */
	public Object clone() {
		return new VxmlInitial(this);
	}

	/**
	 * make element
	 */
	public void makeElement(org.w3c.dom.Node parent) {
		org.w3c.dom.Document document;
		// A Document has no owner document, so it is used directly as the factory.
		if (parent instanceof org.w3c.dom.Document) {
			document = (org.w3c.dom.Document) parent;
		} else {
			document = parent.getOwnerDocument();
		}
		org.w3c.dom.Element element = document.createElementNS("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "initial");
		rNSContext_.setupNamespace(element);
		// Null attributes are omitted entirely rather than written as empty values.
		if (name_ != null) {
			URelaxer.setAttributePropertyByString(element, "name", name_);
		}
		if (cond_ != null) {
			URelaxer.setAttributePropertyByString(element, "cond", cond_);
		}
		if (expr_ != null) {
			URelaxer.setAttributePropertyByString(element, "expr", expr_);
		}
		int size = content_.size();
		for (int i = 0; i < size; i ++) {
			IVxmlInitialMixed child = (IVxmlInitialMixed) content_.get(i);
			child.makeElement(element);
		}
		// The element is appended only after its attributes and children are filled in.
		parent.appendChild(element);
	}

	public void setup(java.io.File file) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(file.toURL());
	}

	public void setup(String uri) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(UJAXP.getDocument(uri, UJAXP.FLAG_NAMESPACE_AWARE));
	}

	public void setup(java.net.URL url) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(UJAXP.getDocument(url, UJAXP.FLAG_NAMESPACE_AWARE));
	}

	public void setup(java.io.InputStream in) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(UJAXP.getDocument(in, UJAXP.FLAG_NAMESPACE_AWARE));
	}

	public void setup(org.xml.sax.InputSource in) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(UJAXP.getDocument(in, UJAXP.FLAG_NAMESPACE_AWARE));
	}

	public void setup(java.io.Reader in) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(UJAXP.getDocument(in, UJAXP.FLAG_NAMESPACE_AWARE));
	}

	public org.w3c.dom.Document makeDocument() throws javax.xml.parsers.ParserConfigurationException {
		org.w3c.dom.Document document = UJAXP.makeDocument();
		// The whole document consists of this element as its root.
		this.makeElement(document);
		return document;
	}

	public void setContent(String string) {
		// Replaces all children with one text child. The same applies to the Node overload.
		setContent(new RString(string));
	}

	public void addContent(String string) {
		// Appends one text child after the existing children.
		addContent(new RString(string));
	}

	public void setContentByString(String string) {
		setContent(new RString(string));
	}

	public void addContentByString(String string) {
		addContent(new RString(string));
	}

	public void setContent(org.w3c.dom.Node node) {
		setContent(new RString(node));
	}

	public void addContent(org.w3c.dom.Node node) {
		addContent(new RString(node));
	}

	/** 
	 * Get a RNSContext object.
	 * @return 
	 */
	public RNSContext rGetRNSContext() {
		return rNSContext_;
	}

	/** 
	 * Set a RNSContext.
	 * @param rNSContext
	 */
	public void rSetRNSContext(RNSContext rNSContext) {
		// Replaces the context used for prefixes and namespace declarations in every later output
		// call.
		rNSContext_ = rNSContext;
	}

	/**
	 * Get a property.
	 * @return 
	 */
	public String getName() {
		return name_;
	}

	/**
	 * Set a property.
	 * @param parameter
	 */
	public void setName(String parameter) {
		name_ = parameter;
	}

	/**
	 * Get a property.
	 * @return 
	 */
	public String getCond() {
		return cond_;
	}

	/**
	 * Set a property.
	 * @param parameter
	 */
	public void setCond(String parameter) {
		cond_ = parameter;
	}

	/**
	 * Get a property.
	 * @return 
	 */
	public String getExpr() {
		return expr_;
	}

	/**
	 * Set a property.
	 * @param parameter
	 */
	public void setExpr(String parameter) {
		expr_ = parameter;
	}

	/** 
	 * Get a element data.
	 * @return 
	 */
	public IVxmlInitialMixed[] getContent() {
		IVxmlInitialMixed[] array = new IVxmlInitialMixed[content_.size()];
		// Returns a snapshot array. Changes to the array do not affect content_.
		return (IVxmlInitialMixed[]) content_.toArray(array);
	}

	/**
	 * Set a element data.
	 * @param array
	 */
	public void setContent(IVxmlInitialMixed array[]) {
		content_.clear();
		for (int i = 0; i < array.length; i ++) {
			addContent(array[i]);
		}
		// parent
		for (int i = 0; i < array.length; i ++) {
			array[i].rSetParentRNode(this);
		}
	}

	/**
	 * Set a element data.
	 * @param value
	 */
	public void setContent(IVxmlInitialMixed value) {
		content_.clear();
		addContent(value);
		// parent
		if (value != null) {
			value.rSetParentRNode(this);
		}
	}	

	/** 
	 * Add a value to the element.
	 * @param value
	 */
	public void addContent(IVxmlInitialMixed value) {
		// A null value is stored as is, and only non-null values get their parent set.
		content_.add(value);
		// parent
		if (value != null) {
			value.rSetParentRNode(this);
		}
	}

	/** 
	 * Add a value to the element.
	 * @param array
	 */
	public void addContent(IVxmlInitialMixed array[]) {
		for (int i = 0; i < array.length; i ++) {
			addContent(array[i]);
		}
		// parent
		for (int i = 0; i < array.length; i ++) {
			array[i].rSetParentRNode(this);
		}
	}

	/** 
	 * Get the number of Content.
	 * @return 
	 */
	public int sizeContent() {
		return content_.size();
	}

	/** 
	 * Get a element data.
	 * @return 
	 */
	public IVxmlInitialMixed getContent(int index) {
		// Throws IndexOutOfBoundsException unless 0 <= index < sizeContent().
		return (IVxmlInitialMixed) content_.get(index);
	}

	/**
	 * Set a data.
	 * @param value
	 */
	public void setContent(int index, IVxmlInitialMixed value) {
		// The replaced child keeps its parent link to this object.
		content_.set(index, value);
		// parent
		if (value != null) {
			value.rSetParentRNode(this);
		}
	}	

	/** 
	 * Add a data.
	 * @param value
	 */
	public void addContent(int index, IVxmlInitialMixed value) {
		// Accepts 0 <= index <= sizeContent(). Inserting at sizeContent() appends.
		content_.add(index, value);
		// parent
		if (value != null) {
			value.rSetParentRNode(this);
		}
	}

	/** 
	 * Remove a data.
	 */
	public void removeContent(int index) {
		// The removed child keeps its parent link to this object.
		content_.remove(index);
	}

	/** 
	 * Remove a data.
	 */
	public void removeContent(IVxmlInitialMixed value) {
		// List.remove(Object) removes only the first entry equal to value. It does nothing when
		// there is none.
		content_.remove(value);
	}

	/** 
	 * Clear data.
	 */
	public void clearContent() {
		content_.clear();
	}
	/**
	 * Gets an original element.
	 * @return 
	 */
	public org.w3c.dom.Element rGetElement() {
		return xmlElement;
	}

	/** 
	 * Makes a XML text document.
	 */
	public String makeTextDocument() {
		StringBuffer buffer = new StringBuffer();
		rNSContext_.setDocument(true);
		try { makeTextElement(buffer); } finally { rNSContext_.setDocument(false); }
		return new String(buffer);
	}
	/** 
	 * Makes a XML text element.
	 * @param buffer  
	 */
	public void makeTextElement(StringBuffer buffer) {
		String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
		buffer.append("<");
		URelaxer.makeQName(prefix, "initial", buffer);
		// NSMapping
		rNSContext_.makeNSMappings(buffer);
		if (name_ != null) {
			buffer.append(" ");
			buffer.append("name");
			buffer.append("=\"");
			// The value is escaped for the double-quote delimiter used around it.
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getName())));
			buffer.append("\"");
		}
		if (cond_ != null) {
			buffer.append(" ");
			buffer.append("cond");
			buffer.append("=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getCond())));
			buffer.append("\"");
		}
		if (expr_ != null) {
			buffer.append(" ");
			buffer.append("expr");
			buffer.append("=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getExpr())));
			buffer.append("\"");
		}
		int size = content_.size();
		for (int i = 0; i < size; i ++) {
			IVxmlInitialMixed child = (IVxmlInitialMixed) content_.get(i);
			// Children get the chance to write into this start tag before it is closed with ">".
			// This is why the attribute pass must run before the element pass.
			child.makeTextAttribute(buffer);
		}
		buffer.append(">");
		// child
		size = content_.size();
		for (int i = 0; i < size; i ++) {
			IVxmlInitialMixed child = (IVxmlInitialMixed) content_.get(i);
			child.makeTextElement(buffer);
		}
		buffer.append("</");
		URelaxer.makeQName(prefix, "initial", buffer);
		buffer.append(">");
	}
	/** 
	 * Makes a XML text element.
	 * @param buffer  
	 */
	public void makeTextElement(java.io.Writer buffer) throws java.io.IOException {
		String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
		buffer.write("<");
		URelaxer.makeQName(prefix, "initial", buffer);
		// NSMapping
		rNSContext_.makeNSMappings(buffer);
		if (name_ != null) {
			buffer.write(" ");
			buffer.write("name");
			buffer.write("=\"");
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getName())));
			buffer.write("\"");
		}
		if (cond_ != null) {
			buffer.write(" ");
			buffer.write("cond");
			buffer.write("=\"");
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getCond())));
			buffer.write("\"");
		}
		if (expr_ != null) {
			buffer.write(" ");
			buffer.write("expr");
			buffer.write("=\"");
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getExpr())));
			buffer.write("\"");
		}
		int size = content_.size();
		for (int i = 0; i < size; i ++) {
			IVxmlInitialMixed child = (IVxmlInitialMixed) content_.get(i);
			child.makeTextAttribute(buffer);
		}
		buffer.write(">");
		// child
		size = content_.size();
		for (int i = 0; i < size; i ++) {
			IVxmlInitialMixed child = (IVxmlInitialMixed) content_.get(i);
			child.makeTextElement(buffer);
		}
		buffer.write("</");
		URelaxer.makeQName(prefix, "initial", buffer);
		buffer.write(">");
	}
	/** 
	 * Makes a XML text element.
	 * @param buffer  
	 */
	public void makeTextElement(java.io.PrintWriter buffer) {
		String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
		buffer.print("<");
		URelaxer.makeQName(prefix, "initial", buffer);
		// NSMapping
		rNSContext_.makeNSMappings(buffer);
		if (name_ != null) {
			buffer.print(" ");
			buffer.print("name");
			buffer.print("=\"");
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getName())));
			buffer.print("\"");
		}
		if (cond_ != null) {
			buffer.print(" ");
			buffer.print("cond");
			buffer.print("=\"");
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getCond())));
			buffer.print("\"");
		}
		if (expr_ != null) {
			buffer.print(" ");
			buffer.print("expr");
			buffer.print("=\"");
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getExpr())));
			buffer.print("\"");
		}
		int size = content_.size();
		for (int i = 0; i < size; i ++) {
			IVxmlInitialMixed child = (IVxmlInitialMixed) content_.get(i);
			child.makeTextAttribute(buffer);
		}
		buffer.print(">");
		// child
		size = content_.size();
		for (int i = 0; i < size; i ++) {
			IVxmlInitialMixed child = (IVxmlInitialMixed) content_.get(i);
			child.makeTextElement(buffer);
		}
		buffer.print("</");
		URelaxer.makeQName(prefix, "initial", buffer);
		buffer.print(">");
	}
	/** 
	 * Makes a text-attribute.
	 * @param buffer  
	 */
	public void makeTextAttribute(StringBuffer buffer) {
	}
	/** 
	 * Makes a text-attribute.
	 * @param buffer  
	 */
	public void makeTextAttribute(java.io.Writer buffer) throws java.io.IOException {
	}
	/** 
	 * Makes a text-attribute.
	 * @param buffer  
	 */
	public void makeTextAttribute(java.io.PrintWriter buffer) {
	}

	/** 
	 * Get the "name" as String.
	 * @return String value
	 */
	public String getNameAsString() {
		return URelaxer.getString(getName());
	}

	/** 
	 * Get the "cond" as String.
	 * @return String value
	 */
	public String getCondAsString() {
		return URelaxer.getString(getCond());
	}

	/** 
	 * Get the "expr" as String.
	 * @return String value
	 */
	public String getExprAsString() {
		return URelaxer.getString(getExpr());
	}

	/** 
	 * Set the "name" as String.
	 * @param value String value
	 */
	public void setNameByString(String value) {
		setName(value);
	}

	/** 
	 * Set the "cond" as String.
	 * @param value String value
	 */
	public void setCondByString(String value) {
		setCond(value);
	}

	/** 
	 * Set the "expr" as String.
	 * @param value String value
	 */
	public void setExprByString(String value) {
		setExpr(value);
	}

	/** 
	 * Get as string.
	 * @return String value
	 */
	public String toString() {
		try {
			return makeTextDocument();
		} catch (Exception e) {
			// Any failure while writing falls back to Object's identity string, so toString never
			// throws.
			return super.toString();
		}
	}

	/**
	 * Apply a visitor for the object.
	 */
	public boolean enter(IRVisitor visitor) {
		return visitor.enter(this);
	}

	/**
	 * Apply a visitor for the object.
	 */
	public void leave(IRVisitor visitor) {
		visitor.leave(this);
	}

	/**
	 * Gets a parent of RNode.
	 * @return 
	 */
	public IRNode rGetParentRNode() {
		return parentRNode_;
	}

	/**
	 * Sets a parent of RNode.
	 * @param parentRNode  
	 */
	public void rSetParentRNode(IRNode parentRNode) {
		parentRNode_ = parentRNode;
	}

	/**
	 * Gets a children of RNode.
	 * @return 
	 */
	public IRNode[] rGetRNodes() {
		// The list is copied first so that the returned array is detached from content_.
		List classNodes = new ArrayList();
		classNodes.addAll(content_);
		IRNode[] nodes = new IRNode[classNodes.size()];
		return (IRNode[]) classNodes.toArray(nodes);
	}

	// element
	/**
	 * Check that you can construct the object from the element.
	 * @param element 
	 */
	public static boolean isMatch(org.w3c.dom.Element element) {
		if (!URelaxer2.isTargetElement(element,"http://hil.t.u-tokyo.ac.jp/XML/2002/VXML","initial")) {
			return false;
		}
		RStack target = new RStack(element);
		boolean flag = false; 
		// content
		{
			// Text is tested once, before the loop, with the non-consuming isMatch. Text nodes are
			// skipped by the element checks below, which look only at child elements, so text never
			// causes the element to be rejected.
			if (RString.isMatch(target)) { 
				flag = true;
			}
		}
		while ( true ) {
			if (VxmlLink.isMatchHungry(target)) { 
				flag = true;
				continue;
			}
			if (VxmlAudio.isMatchHungry(target)) { 
				flag = true;
				continue;
			}
			if (VxmlPrompt.isMatchHungry(target)) { 
				flag = true;
				continue;
			}
			if (VxmlCatch.isMatchHungry(target)) { 
				flag = true;
				continue;
			}
			if (VxmlNoinput.isMatchHungry(target)) { 
				flag = true;
				continue;
			}
			if (VxmlHelp.isMatchHungry(target)) { 
				flag = true;
				continue;
			}
			if (VxmlNomatch.isMatchHungry(target)) { 
				flag = true;
				continue;
			}
			if (VxmlError.isMatchHungry(target)) { 
				flag = true;
				continue;
			}
			if (VxmlProperty.isMatchHungry(target)) { 
				flag = true;
				continue;
			}
			if (VxmlValue.isMatchHungry(target)) { 
				flag = true;
				continue;
			}
			if (VxmlEnumerate.isMatchHungry(target)) { 
				flag = true;
				continue;
			}
			break;
		}
		// Every child must have been consumed. Any leftover makes the element unacceptable, so an
		// element with no children at all matches.
		if (!target.isEmptyElement()) {
			return false;
		}
		return true;
	}

	/**
	 * Check that you can construct the object from the top of the stack.
	 * The stack is left unchanged.
	 * @param stack  
	 */
	public static boolean isMatch(RStack stack) {
		// Returns false on an empty stack instead of reaching the element check.
		org.w3c.dom.Element element = stack.peekElement();
		if (element == null) {
			return false;
		}
		return isMatch(element);
	}

	/**
	 * Check that you can construct the object.
	 * Eat tokens from top of stack. 
	 * Move the position of the stack if it has been constructed.
	 */
	public static boolean isMatchHungry(RStack stack) {
		org.w3c.dom.Element element = stack.peekElement();
		if (element == null) {
			return false;
		}
		if (isMatch(element)) {
			// The stack is popped only after a full match, so a failed test leaves it where it
			// was.
			stack.popElement();
			return true;
		}
		return false;
	}
}
