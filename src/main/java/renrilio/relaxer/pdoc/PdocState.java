/*
 * Binds a "state" XML element to a Java object holding an id attribute, an ordered list of
 * PdocCatch children and one PdocCmd child. An object can be filled from a DOM element, an RStack,
 * or a file, URL, stream or reader parsed through UJAXP, and every such path ends in init. It is
 * written back either as DOM nodes through makeElement or as markup text through the
 * makeTextElement overloads. Both output forms emit the catches before the cmd, which is the order
 * init reads them. The static isMatch family tests an element against that content model without
 * building an object.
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

public class PdocState implements Serializable, Cloneable {
	/**
	 * Starts as "" from the no-argument constructor; init overwrites it with whatever the id
	 * attribute reader returns. A null id leaves the attribute out of every output form.
	 */
	private String id_;
	/**
	 * Raw list holding only PdocCatch values in document order; the accessors below cast on read.
	 */
	private List catch_ = new ArrayList();
	private PdocCmd cmd_;
	/**
	 * Element this object was last parsed from; it stays null for objects built in code or made by
	 * copy.
	 */
	private Element xmlElement;
	public PdocState() {
		super();
		id_ = "";
	}
	public PdocState(PdocState source) {
		super();
		setup(source);
	}
	public PdocState(RStack rstack) {
		super();
		setup(rstack);
	}
	public PdocState(Document rdocument) {
		super();
		setup(rdocument.getDocumentElement());
	}
	public PdocState(Element relement) {
		super();
		setup(relement);
	}
	public PdocState(File file) throws IOException, SAXException, ParserConfigurationException {
		super();
		setup(file);
	}
	public PdocState(String path) throws IOException, SAXException, ParserConfigurationException {
		super();
		setup(path);
	}
	public PdocState(URL url) throws IOException, SAXException, ParserConfigurationException {
		super();
		setup(url);
	}
	public PdocState(InputStream istream) throws IOException, SAXException, ParserConfigurationException {
		super();
		setup(istream);
	}
	public PdocState(InputSource isource) throws IOException, SAXException, ParserConfigurationException {
		super();
		setup(isource);
	}
	public PdocState(Reader in) throws IOException, SAXException, ParserConfigurationException {
		super();
		setup(in);
	}
	/**
	 * Makes a deep copy. Each catch and the cmd are cloned, so edits to the copy never reach
	 * source's children. The source element is not carried over. A null cmd in source leaves this
	 * object's cmd as it was.
	 */
	public void setup(PdocState source) {
		id_ = source.id_;
		catch_.clear();
		int catch__size = source.catch_.size();
		for (int catch__index = 0; catch__index < catch__size; ++catch__index) 
		{
			addCatch((PdocCatch) (source.getCatch(catch__index)).clone());
		}
		if (source.cmd_ != null) setCmd((PdocCmd) source.getCmd().clone());
	}
	public void setup(Document rdocument) {
		setup(rdocument.getDocumentElement());
	}
	public void setup(Element relement) {
		init(relement);
	}
	public void setup(RStack rstack) {
		// Pops the stack top, so the caller's stack moves past this element.
		init(rstack.popElement());
	}
	private void init(Element relement) {
		xmlElement = relement;
		RStack rstack = new RStack(relement);
		id_ = URelaxer.getAttributePropertyAsString(relement, "id");
		catch_.clear();
		// Reads leading catch children while the stack top still matches, so the catch list ends
		// at the first child that is not a catch.
		for (;;) {
			if (PdocCatch.isMatch(rstack) == false) break;
			addCatch(new PdocCatch(rstack));
		}
		// Whatever remains after the catches becomes the cmd; unlike isMatch, init makes no match
		// check here.
		setCmd(new PdocCmd(rstack));
	}
	public Object clone() {
		// Goes through setup(PdocState), so the result is a deep copy of the catches and the cmd.
		return new PdocState(this);
	}
	public void makeElement(Node parent) {
		Document doc;
		// A Document parent owns the new element itself; any other node supplies its owner
		// document.
		if (parent instanceof Document) doc = (Document) parent;
		else doc = parent.getOwnerDocument();
		Element element = doc.createElement("state");
		if (id_ != null) URelaxer.setAttributePropertyByString(element, "id", id_);
		int catch__size = catch_.size();
		for (int catch__index = 0; catch__index < catch__size; ++catch__index) 
		{
			PdocCatch value = (PdocCatch) catch_.get(catch__index);
			value.makeElement(element);
		}
		// Expects a cmd to be set, since it is written after every catch without a null check.
		cmd_.makeElement(element);
		parent.appendChild(element);
	}
	public void setup(File file) throws IOException, SAXException, ParserConfigurationException {
		setup(file.toURL());
	}
	public void setup(String path) throws IOException, SAXException, ParserConfigurationException {
		// Parses through UJAXP, then reads the root element via setup(Document).
		setup(UJAXP.getDocument(path, 0));
	}
	public void setup(URL url) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(url, 0));
	}
	public void setup(InputStream istream) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(istream, 0));
	}
	public void setup(InputSource isource) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(isource, 0));
	}
	public void setup(Reader in) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(in, 0));
	}
	public Document makeDocument() throws ParserConfigurationException {
		Document doc;
		doc = UJAXP.makeDocument();
		makeElement(doc);
		return doc;
	}
	public java.lang.String getId() {
		return id_;
	}
	public void setId(java.lang.String value) {
		id_ = value;
	}
	/**
	 * Returns a new array sized to the list, so resizing it never changes this object, though the
	 * PdocCatch objects are shared.
	 */
	public PdocCatch[] getCatch() {
		PdocCatch[] array = new PdocCatch[catch_.size()];
		return (PdocCatch[]) catch_.toArray(array);
	}
	/**
	 * Replaces the whole list; an empty array leaves no catches.
	 */
	public void setCatch(PdocCatch[] values) {
		catch_.clear();
		for (int index = 0; index < values.length;  ++index) addCatch(values[index]);
	}
	public void setCatch(PdocCatch value) {
		catch_.clear();
		addCatch(value);
	}
	public void addCatch(PdocCatch value) {
		catch_.add(value);
	}
	public void addCatch(PdocCatch[] values) {
		for (int index = 0; index < values.length;  ++index) addCatch(values[index]);
	}
	public int sizeCatch() {
		return catch_.size();
	}
	public PdocCatch getCatch(int index) {
		return (PdocCatch) catch_.get(index);
	}
	public void setCatch(int index, PdocCatch value) {
		catch_.set(index, value);
	}
	/**
	 * Index may range from 0 to size; later catches shift one place right.
	 */
	public void addCatch(int index, PdocCatch value) {
		catch_.add(index, value);
	}
	public void removeCatch(int index) {
		catch_.remove(index);
	}
	public void removeCatch(PdocCatch value) {
		// Removes only the first catch equal to value, as List.remove does; nothing changes if it
		// is absent.
		catch_.remove(value);
	}
	public void clearCatch() {
		catch_.clear();
	}
	public PdocCmd getCmd() {
		return cmd_;
	}
	public void setCmd(PdocCmd value) {
		cmd_ = value;
	}
	public Element rGetElement() {
		return xmlElement;
	}
	public String makeTextDocument() {
		StringBuffer sb = new StringBuffer();
		makeTextElement(sb);
		return new String(sb);
	}
	public void makeTextElement(StringBuffer sb) {
		sb.append("<").append("state");
		// The id is escaped for a double-quoted attribute; null omits it, while "" still writes
		// id="".
		if (id_ != null) sb.append(" ").append("id").append("=\"").append(URelaxer.escapeAttrQuot(URelaxer.getString(getId()))).append("\"");
		sb.append(">");
		int catch__size = catch_.size();
		for (int catch__index = 0; catch__index < catch__size; ++catch__index) 
		{
			PdocCatch value = (PdocCatch) catch_.get(catch__index);
			value.makeTextElement(sb);
		}
		cmd_.makeTextElement(sb);
		sb.append("</").append("state").append(">");

	}
	/**
	 * Streams the same markup as the StringBuffer form; the three overloads have to stay in step.
	 */
	public void makeTextElement(Writer sb) throws IOException {
		sb.write("<");
		sb.write("state");
		if (id_ != null) {
			sb.write(" ");
			sb.write("id");
			sb.write("=\"");
			sb.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			sb.write("\"");
		}
		sb.write(">");
		int catch__size = catch_.size();
		for (int catch__index = 0; catch__index < catch__size; ++catch__index) 
		{
			PdocCatch value = (PdocCatch) catch_.get(catch__index);
			value.makeTextElement(sb);
		}
		cmd_.makeTextElement(sb);
		sb.write("</");
		sb.write("state");
		sb.write(">");

	}
	public void makeTextElement(PrintWriter sb) {
		sb.print("<");
		sb.print("state");
		if (id_ != null) {
			sb.print(" ");
			sb.print("id");
			sb.print("=\"");
			sb.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			sb.print("\"");
		}
		sb.print(">");
		int catch__size = catch_.size();
		for (int catch__index = 0; catch__index < catch__size; ++catch__index) 
		{
			PdocCatch value = (PdocCatch) catch_.get(catch__index);
			value.makeTextElement(sb);
		}
		cmd_.makeTextElement(sb);
		sb.print("</");
		sb.print("state");
		sb.print(">");

	}
	/**
	 * Empty because the only attribute is written inside makeTextElement.
	 */
	public void makeTextAttribute(StringBuffer sb) {
	}
	public void makeTextAttribute(Writer sb) throws IOException {
	}
	public void makeTextAttribute(PrintWriter sb) {
	}
	public String getIdAsString() {
		return URelaxer.getString(getId());
	}
	public void setIdByString(String string) {
		setId(string);
	}
	/**
	 * Falls back to Object.toString if rendering throws.
	 */
	public String toString() {
		try {
			return makeTextDocument();
		} catch (Exception e) {
			return super.toString();
		}
	}
	public java.lang.String getCmd_Cond() {
		if (cmd_ == null) return null;
		return cmd_.getCond();
	}
	/**
	 * Creates an empty PdocCmd on demand so a condition can be set before any cmd exists; the
	 * getter returns null instead when there is none.
	 */
	public void setCmd_Cond(java.lang.String value) {
		if (cmd_ == null) cmd_ = new PdocCmd();
		cmd_.setCond(value);
	}
	public static boolean isMatch(Element relement) {
		boolean flag;
		if (URelaxer.isTargetElement(relement, "state") == false) return false;
		RStack rstack = new RStack(relement);
		// Each for(;;) runs once and only serves as a block that break can leave.
		for (;;) {
			flag = false;
			// An id attribute is required; the hungry test consumes it so the later checks see
			// only children.
			if (URelaxer.hasAttributeHungry(rstack, "id")) flag = true;
			else return false;
			// Skips any number of catches, zero included.
			for (;;) {
				if (PdocCatch.isMatchHungry(rstack)) flag = true;
				else break;
			}
			// Exactly one cmd has to follow the catches.
			if (PdocCmd.isMatchHungry(rstack)) flag = true;
			else return false;
			break;
		}
		for (;;) {
			// Anything left over rejects the element, for example a child that follows the cmd.
			if (rstack.isEmptyElement() == false) return false;
			break;
		}
		return true;
	}
	public static boolean isMatch(RStack rstack) {
		// Only peeks, leaving the stack as it was.
		Element relement = rstack.peekElement();
		if (relement == null) return false;
		return isMatch(relement);
	}
	public static boolean isMatchHungry(RStack rstack) {
		Element relement = rstack.peekElement();
		if (relement == null) return false;
		// Pops only on success, so after a failed probe the caller can try another type on the
		// same element.
		if (isMatch(relement)) {
			rstack.popElement();
			return true;
		}
		return false;
	}
}
