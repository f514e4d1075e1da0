package renrilio.relaxer.event;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import org.w3c.dom.Node;

/**
 * One recognition event: EventRECOGOUT, EventRECOGFAIL or EventREJECTED. It carries what a
 * parent element calls on its content, as EventRECOGOUT does on IEventRECOGOUTChoice.
 */
public interface IEventEvChoice
{
	void
	makeElement(Node parent);

	void
	makeTextElement(StringBuffer buffer);

	void
	makeTextElement(Writer buffer)
		throws IOException;

	void
	makeTextElement(PrintWriter buffer);

	/**
	 * Adds text to the parent's start tag, not to this element's own tag.
	 */
	void
	makeTextAttribute(StringBuffer buffer);

	void
	makeTextAttribute(Writer buffer)
		throws IOException;

	void
	makeTextAttribute(PrintWriter buffer);

	/**
	 * Public here so a caller holding only this interface can copy a value; Object.clone is
	 * protected.
	 */
	Object
	clone();
}
