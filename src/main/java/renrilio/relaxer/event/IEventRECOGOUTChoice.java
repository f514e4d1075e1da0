package renrilio.relaxer.event;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import org.w3c.dom.Node;

/**
 * Content of a RECOGOUT element: EventPHYPO, or EventRECOGOUTRef for a run of SHYPO. EventRECOGOUT
 * writes the content's makeTextAttribute output inside its own start tag before '>', then its
 * makeTextElement output, so implementations must support both calls even if one writes nothing.
 */
public interface IEventRECOGOUTChoice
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
	 * Declared here so a RECOGOUT copy can clone its content without knowing the concrete type;
	 * Object.clone itself is protected.
	 */
	Object
	clone();
}
