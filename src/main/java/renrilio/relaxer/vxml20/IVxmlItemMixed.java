/*
 * Contract for a visitable node that produces DOM content under a parent Node. It writes element
 * or attribute text to any of three sinks, and loads from an RStack.
 */
package renrilio.relaxer.vxml20;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import org.w3c.dom.Node;

public interface IVxmlItemMixed extends IRVisitable,IRNode {
	
	public void makeElement(Node parentNode);
	public void makeTextElement(StringBuffer buffer);
	public void makeTextElement(Writer writer)throws IOException;
	public void makeTextElement(PrintWriter writer);
	public void makeTextAttribute(StringBuffer buffer);
	public void makeTextAttribute(Writer writer)throws IOException;
	public void makeTextAttribute(PrintWriter writer);
	public void setup(RStack stack);
	public String toString();
	/**
	 * Made public here since Object keeps clone protected.
	 */
	public Object clone();
}
