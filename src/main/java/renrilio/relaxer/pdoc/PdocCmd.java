package renrilio.relaxer.pdoc;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The cmd element: an optional cond attribute plus an ordered list of zero or more children, each
 * of one of five IPdocCmdContentsChoice types (add, goto, next, script, stopoutput).
 */
public
class PdocCmd
	implements Serializable,
		Cloneable
{
	/**
	 * cond is null and the list is empty; makeTextElement then writes <cmd></cmd>.
	 */
	public
	PdocCmd()
	{
		// Blank Allowed.
	}

	public
	PdocCmd(PdocCmd source)
	{
		setup(source);
	}

	public
	PdocCmd(RStack stack)
	{
		setup(stack);
	}

	public void
	setup(PdocCmd source)
	{
		// Each child is deep-copied through clone(), so editing the copy's children leaves the
		// source unchanged.
		this.cond_ = source.cond_;
		// Cleared first so setting up an existing object replaces its children instead of
		// appending to them.
		this.content_.clear();
		int size = source.content_.size();
		for (int i = 0; i < size; ++ i) {
			this.content_.add(((IPdocCmdContentsChoice) source.content_.get(i)).clone());
		}
	}

	public void
	setup(RStack stack)
	{
		// Pops the cmd from the caller's stack; init reads its children through a stack of its
		// own.
		init(stack.popElement());
	}

	private void
	init(Element element)
	{
		// Children are read in document order, as in PdocAdd. Reading stops silently at the first
		// child no type accepts; isMatch rejects such an element.
		RStack stack = new RStack(element);
		this.cond_ = URelaxer.getAttributePropertyAsString(element, "cond");
		this.content_.clear();
		for ( ;; ) {
			// Tests run in the same order as in isMatch, and the first that accepts a child takes
			// it, so both read each child the same way.
			if (PdocAdd.isMatch(stack)) {
				this.content_.add(new PdocAdd(stack));
			} else if (PdocGoto.isMatch(stack)) {
				this.content_.add(new PdocGoto(stack));
			} else if (PdocNext.isMatch(stack)) {
				this.content_.add(new PdocNext(stack));
			} else if (PdocScript.isMatch(stack)) {
				this.content_.add(new PdocScript(stack));
			} else if (PdocStopoutput.isMatch(stack)) {
				this.content_.add(new PdocStopoutput(stack));
			} else {
				break;
			}
		}
	}

	public Object
	clone()
	{
		return new PdocCmd(this);
	}

	public void
	makeElement(Node parent)
	{
		Document doc;
		if (parent instanceof Document) {
			doc = (Document) parent;
		} else {
			doc = parent.getOwnerDocument();
		}
		Element element = doc.createElement("cmd");
		// Left off when null, so an absent cond stays absent.
		if (cond_ != null) {
			URelaxer.setAttributePropertyByString(element, "cond", cond_);
		}
		int size = this.content_.size();
		for (int i = 0; i < size; ++ i) {
			IPdocCmdContentsChoice value = (IPdocCmdContentsChoice) this.content_.get(i);
			value.makeElement(element);
		}
		parent.appendChild(element);
	}

	/**
	 * Null means no cond attribute is written.
	 */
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
	 * Holds IPdocCmdContentsChoice objects in document order.
	 */
	private List content_ = new ArrayList();

	/**
	 * Same layout as PdocAdd: children get their attribute pass before '>' and their element pass
	 * after it. The three writers must stay in step.
	 */
	public void
	makeTextElement(StringBuffer buffer)
	{
		buffer.append("<cmd");
		if (cond_ != null) {
			buffer.append(" cond=\"");
			// getCond returns cond_, checked non-null above; the value is escaped for the double
			// quotes.
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getCond())));
			buffer.append("\"");
		}
		int size = this.content_.size();
		for (int i = 0; i < size; ++ i) {
			IPdocCmdContentsChoice value = (IPdocCmdContentsChoice) this.content_.get(i);
			// Every child's attribute text goes into the start tag, in list order, before any
			// child element is written.
			value.makeTextAttribute(buffer);
		}
		buffer.append(">");
		for (int i = 0; i < size; ++ i) {
			IPdocCmdContentsChoice value = (IPdocCmdContentsChoice) this.content_.get(i);
			value.makeTextElement(buffer);
		}
		buffer.append("</cmd>");
	}

	public void
	makeTextElement(Writer buffer)
		throws IOException
	{
		// Must write the same text as the StringBuffer overload. An IOException leaves a partial
		// element in the writer.
		buffer.write("<cmd");
		if (cond_ != null) {
			buffer.write(" cond=\"");
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getCond())));
			buffer.write("\"");
		}
		int size = this.content_.size();
		for (int i = 0; i < size; ++ i) {
			IPdocCmdContentsChoice value = (IPdocCmdContentsChoice) this.content_.get(i);
			value.makeTextAttribute(buffer);
		}
		buffer.write(">");
		for (int i = 0; i < size; ++ i) {
			IPdocCmdContentsChoice value = (IPdocCmdContentsChoice) this.content_.get(i);
			value.makeTextElement(buffer);
		}
		buffer.write("</cmd>");
	}

	public void
	makeTextElement(PrintWriter buffer)
	{
		buffer.print("<cmd");
		if (cond_ != null) {
			buffer.print(" cond=\"");
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getCond())));
			buffer.print("\"");
		}
		int size = this.content_.size();
		for (int i = 0; i < size; ++ i) {
			IPdocCmdContentsChoice value = (IPdocCmdContentsChoice) this.content_.get(i);
			value.makeTextAttribute(buffer);
		}
		buffer.print(">");
		for (int i = 0; i < size; ++ i) {
			IPdocCmdContentsChoice value = (IPdocCmdContentsChoice) this.content_.get(i);
			value.makeTextElement(buffer);
		}
		buffer.print("</cmd>");
	}

	/**
	 * Matches an element named cmd whose children are all of the five types, in any order and
	 * number, zero included.
	 */
	public static boolean
	isMatch(Element element)
	{
		if (! URelaxer.isTargetElement(element, "cmd")) {
			return false;
		}
		// Only child elements are checked; cond and any other attribute do not affect the match.
		RStack target = new RStack(element);
		// Each hungry test pops the child it accepts; the first child none accepts ends the loop.
		while (PdocAdd.isMatchHungry(target)
				|| PdocGoto.isMatchHungry(target)
				|| PdocNext.isMatchHungry(target)
				|| PdocScript.isMatchHungry(target)
				|| PdocStopoutput.isMatchHungry(target)) {
		}
		// Anything left over, such as a catch or an unknown element, rejects the cmd.
		return target.isEmptyElement();
	}

	/**
	 * Pops the element only when it matches, so a failed try leaves the stack unchanged.
	 */
	public static boolean
	isMatchHungry(RStack stack)
	{
		Element element = stack.peekElement();
		// Null means no child element is left.
		if (element == null) { return false; }
		if (isMatch(element)) {
			stack.popElement();
			return true;
		}
		return false;
	}
}
