/*
 * Binds an add element: an optional cond attribute plus an ordered list of child elements, each of
 * six kinds, held as IPdocAddChoice. init reads the children by walking them with an RStack and
 * asking each kind, in a fixed order, whether the next element matches. makeElement and the
 * makeTextElement overloads write the list back in stored order. The static isMatch methods let a
 * parent test whether an element has this shape without building an object, and isMatchHungry also
 * consumes the element from the parent's stack.
 */
package renrilio.relaxer.pdoc;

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

public
class PdocAdd
	implements Serializable,
		Cloneable,
		IPdocCmdContentsChoice
{
	public Element
	rGetElement()
	{
		return xmlElement;
	}

	/**
	 * Set only by init; stays null for objects built empty or copied, because setup(PdocAdd) does
	 * not assign it.
	 */
	private Element xmlElement;

	public
	PdocAdd()
	{
		// Blank Allowed.
	}

	/**
	 * Gives a deep copy: cond is shared and each child is cloned.
	 */
	public
	PdocAdd(PdocAdd source)
	{
		setup(source);
	}

	public
	PdocAdd(RStack stack)
	{
		setup(stack);
	}

	public
	PdocAdd(Document doc)
	{
		// Only the document's root element is read.
		setup(doc.getDocumentElement());
	}

	public
	PdocAdd(Element element)
	{
		setup(element);
	}

	public
	PdocAdd(File file)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(file);
	}

	public
	PdocAdd(String uri)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(uri);
	}

	public
	PdocAdd(URL url)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(url);
	}

	public
	PdocAdd(InputStream in)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(in);
	}

	public
	PdocAdd(InputSource is)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(is);
	}

	public
	PdocAdd(Reader reader)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(reader);
	}

	public void
	setup(PdocAdd source)
	{
				// cond is a String and can be shared. The list is cleared first so that calling
				// setup on a used object replaces its children rather than appending to them; each
				// child is cloned, so the copy's list and children are independent of the
				// source's.
				this.cond_ = source.cond_;
		this.content_.clear();
		int size = source.content_.size();
		for (int i = 0; i < size; ++ i) {
			addContent((IPdocAddChoice) source.getContent(i).clone());
		}
	}

	public void
	setup(Document doc)
	{
		setup(doc.getDocumentElement());
	}

	public void
	setup(Element element)
	{
		init(element);
	}

	public void
	setup(RStack stack)
	{
		// Pops the top element off the caller's stack, so the caller's stack advances past this
		// add element.
		init(stack.popElement());
	}

	private void
	init(Element element)
	{
		// The RStack here runs over the element's own children and is local, so matching never
		// disturbs a stack held by the caller; content_ is cleared because init can run again on
		// an object already in use.
		this.xmlElement = element;		RStack stack = new RStack(element);		this.cond_ = URelaxer.getAttributePropertyAsString(element, "cond");		this.content_.clear();
		// Each kind's constructor is handed the same stack and, as PdocAudio's does, pops the
		// element it reads, which advances the loop. The loop stops at the first element no kind
		// matches and leaves the rest unread without an error: children grammarout, voice, an
		// unknown element, audio yield two entries.
		for ( ;; ) {
			if (PdocGrammarout.isMatch(stack)) {
				addContent(new PdocGrammarout(stack));
			} else if (PdocVoice.isMatch(stack)) {
				addContent(new PdocVoice(stack));
			} else if (PdocBreak.isMatch(stack)) {
				addContent(new PdocBreak(stack));
			} else if (PdocLog.isMatch(stack)) {
				addContent(new PdocLog(stack));
			} else if (PdocNative.isMatch(stack)) {
				addContent(new PdocNative(stack));
			} else if (PdocAudio.isMatch(stack)) {
				addContent(new PdocAudio(stack));
			} else {
				break;
			}
		}
	}

	public Object
	clone()
	{
		return new PdocAdd(this);
	}

	public void
	makeElement(Node parent)
	{
		Document doc;
		// The parent may be the Document itself, as on the makeDocument path, or a node already
		// inside a document.
		if (parent instanceof Document) {
			doc = (Document) parent;
		} else {
			doc = parent.getOwnerDocument();
		}
		Element element = doc.createElement("add");
		// A null cond leaves the attribute off entirely.
		if (cond_ != null) {
			URelaxer.setAttributePropertyByString(element, "cond", cond_);
		}
		int size = this.content_.size();
		for (int i = 0; i < size; ++ i) {
			IPdocAddChoice value = (IPdocAddChoice) this.content_.get(i);
			// Children append themselves under the new element in list order, before that element
			// is attached to the parent.
			value.makeElement(element);
		}
		parent.appendChild(element);
	}

	public void
	setup(File file)
		throws IOException, SAXException, ParserConfigurationException
	{
		// The file is turned into a URL and parsed on that path.
		setup(file.toURL());
	}

	public void
	setup(String uri)
		throws IOException, SAXException, ParserConfigurationException
	{
		// Parses the source into a Document and then reads its root element.
		setup(UJAXP.getDocument(uri, 0));
	}

	public void
	setup(URL url)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(UJAXP.getDocument(url, 0));
	}

	public void
	setup(InputStream in)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(UJAXP.getDocument(in, 0));
	}

	public void
	setup(InputSource is)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(UJAXP.getDocument(is, 0));
	}

	public void
	setup(Reader reader)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(UJAXP.getDocument(reader, 0));
	}

	public Document
	makeDocument()
		throws ParserConfigurationException
	{
		// The add element becomes the root of a new document.
		Document doc = UJAXP.makeDocument();
		makeElement(doc);
		return doc;
	}

	private String cond_;
	public String
	getCond()
	{
		return this.cond_;
	}

	public void
	setCond(String cond)
	{
		this.cond_ = cond;
	}

	/**
	 * A raw list; getContent(int), the copy and the writers all cast its entries to
	 * IPdocAddChoice.
	 */
	private List content_ = new ArrayList();
	public IPdocAddChoice[]
	getContent()
	{
		// Returns a fresh array, so changing its slots does not change this object's list.
		IPdocAddChoice[] array = new IPdocAddChoice[this.content_.size()];
		return (IPdocAddChoice[]) this.content_.toArray(array);
	}

	public void
	setContent(IPdocAddChoice[] content)
	{
		this.content_.clear();
		for (int i = 0; i < content.length; ++ i) {
			addContent(content[i]);
		}
	}

	public void
	setContent(IPdocAddChoice content)
	{
		this.content_.clear();
		addContent(content);
	}

	public void
	addContent(IPdocAddChoice content)
	{
		this.content_.add(content);
	}

	public void
	addContent(IPdocAddChoice[] content)
	{
		for (int i = 0; i < content.length; ++ i) {
			addContent(content[i]);
		}
	}

	public int
	sizeContent()
	{
		return this.content_.size();
	}

	public IPdocAddChoice
	getContent(int index)
	{
		// An index outside 0 to size-1 throws IndexOutOfBoundsException from the list.
		return (IPdocAddChoice) this.content_.get(index);
	}

	public void
	setContent(int index, IPdocAddChoice content)
	{
		this.content_.set(index, content);
	}

	public void
	addContent(int index, IPdocAddChoice content)
	{
		this.content_.add(index, content);
	}

	public void
	removeContent(int index)
	{
		this.content_.remove(index);
	}

	public void
	removeContent(IPdocAddChoice content)
	{
		// Removes only the first entry equal to the argument; nothing happens if none is found.
		this.content_.remove(content);
	}

	public void
	clearContent()
	{
		this.content_.clear();
	}

	public String
	makeTextDocument()
	{
		StringBuffer buffer = new StringBuffer();
		makeTextElement(buffer);
		return new String(buffer);
	}

	public void
	makeTextElement(StringBuffer buffer)
	{
		// Builds the same shape as makeElement, with cond escaped for a double-quoted attribute;
		// with cond null and no children the result is <add></add>.
		buffer.append("<add");
		if (cond_ != null) {
			buffer.append(" cond=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getCond())));
			buffer.append("\"");
		}
		int size = this.content_.size();
		// First pass: children may add attributes to the add start tag before it is closed. The
		// second loop writes their bodies.
		for (int i = 0; i < size; ++ i) {
			IPdocAddChoice value = (IPdocAddChoice) this.content_.get(i);
			value.makeTextAttribute(buffer);
		}
		buffer.append(">");
		size = this.content_.size();
		for (int i = 0; i < size; ++ i) {
			IPdocAddChoice value = (IPdocAddChoice) this.content_.get(i);
			value.makeTextElement(buffer);
		}
		buffer.append("</add>");
	}

	public void
	makeTextElement(Writer buffer)
		throws IOException
	{
		// Same text as the StringBuffer version; IOException from the writer propagates to the
		// caller.
		buffer.write("<add");
		if (cond_ != null) {
			buffer.write(" cond=\"");
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getCond())));
			buffer.write("\"");
		}
		int size = this.content_.size();
		for (int i = 0; i < size; ++ i) {
			IPdocAddChoice value = (IPdocAddChoice) this.content_.get(i);
			value.makeTextAttribute(buffer);
		}
		buffer.write(">");
		size = this.content_.size();
		for (int i = 0; i < size; ++ i) {
			IPdocAddChoice value = (IPdocAddChoice) this.content_.get(i);
			value.makeTextElement(buffer);
		}
		buffer.write("</add>");
	}

	public void
	makeTextElement(PrintWriter buffer)
	{
		// Same text again; PrintWriter does not throw I/O errors, it records them for checkError.
		buffer.print("<add");
		if (cond_ != null) {
			buffer.print(" cond=\"");
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getCond())));
			buffer.print("\"");
		}
		int size = this.content_.size();
		for (int i = 0; i < size; ++ i) {
			IPdocAddChoice value = (IPdocAddChoice) this.content_.get(i);
			value.makeTextAttribute(buffer);
		}
		buffer.print(">");
		size = this.content_.size();
		for (int i = 0; i < size; ++ i) {
			IPdocAddChoice value = (IPdocAddChoice) this.content_.get(i);
			value.makeTextElement(buffer);
		}
		buffer.print("</add>");
	}

	/**
	 * An add contributes no attributes to the start tag of the element that holds it.
	 */
	public void
	makeTextAttribute(StringBuffer buffer)
	{
	}

	public void
	makeTextAttribute(Writer buffer)
		throws IOException
	{
	}

	public void
	makeTextAttribute(PrintWriter buffer)
	{
	}

	public String
	getCondAsString()
	{
		return URelaxer.getString(getCond());
	}

	public void
	setCondByString(String string)
	{
		// Stored as given, with no parsing or trimming.
		setCond(string);
	}

	public String
	toString()
	{
		// If serialization throws, Object's default form is returned instead.
		try {
			return makeTextDocument();
		}
		catch (Exception e) {
			return super.toString();
		}
	}

	public static boolean
	isMatch(Element element)
	{
		// Matching requires the name add, then at least one child of the six kinds in the first
		// chain, then any number more in the loop. The element passes only if
		// target.isEmptyElement() holds for what the loop left. An add with no children fails at
		// the first chain.
		if (! URelaxer.isTargetElement(element, "add")) {
			return false;
		}
		RStack target = new RStack(element);
		boolean $match$ = false;		if (PdocGrammarout.isMatchHungry(target)) {
			$match$ = true;
		} else if (PdocVoice.isMatchHungry(target)) {
			$match$ = true;
		} else if (PdocBreak.isMatchHungry(target)) {
			$match$ = true;
		} else if (PdocLog.isMatchHungry(target)) {
			$match$ = true;
		} else if (PdocNative.isMatchHungry(target)) {
			$match$ = true;
		} else if (PdocAudio.isMatchHungry(target)) {
			$match$ = true;
		} else {
			return false;
		}
		for ( ;; ) {
			if (PdocGrammarout.isMatchHungry(target)) {
				$match$ = true;
			} else if (PdocVoice.isMatchHungry(target)) {
				$match$ = true;
			} else if (PdocBreak.isMatchHungry(target)) {
				$match$ = true;
			} else if (PdocLog.isMatchHungry(target)) {
				$match$ = true;
			} else if (PdocNative.isMatchHungry(target)) {
				$match$ = true;
			} else if (PdocAudio.isMatchHungry(target)) {
				$match$ = true;
			} else {
				break;
			}
		}		if (! target.isEmptyElement()) {
			return false;
		}
		return true;
	}

	public static boolean
	isMatch(RStack stack)
	{
		// peekElement does not consume, and a null top means there is no element to test.
		Element element = stack.peekElement();
		if (element == null) { return false; }
		return isMatch(element);
	}

	public static boolean
	isMatchHungry(RStack stack)
	{
		// Pops only when the element matches, so a failed test leaves the stack unchanged for the
		// next kind to try.
		Element element = stack.peekElement();
		if (element == null) { return false; }
		if (isMatch(element)) {
			stack.popElement();
			return true;
		}
		return false;
	}
}
