package renrilio.relaxer.pdoc;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Reading position over one element: its child elements in document order (text, comments and
 * other nodes between them are skipped) and the names of its attributes not yet consumed.
 */
public class RStack {
	/**
	 * Only element children are kept, and the list is fixed at construction, so later DOM changes
	 * are not seen.
	 */
	private final List<Element> elements = new ArrayList<Element>();
	/**
	 * Position of the next element; only popElement moves it, and only forward.
	 */
	private int index;
	/** Names of the attributes not yet consumed; URelaxer.hasAttributeHungry removes from it. */
	final List<String> attributes = new ArrayList<String>();

	public RStack(Element element) {
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element) elements.add((Element) node);
		}
		NamedNodeMap map = element.getAttributes();
		// Names are taken in NamedNodeMap order, as qualified names with any prefix.
		for (int i = 0; i < map.getLength(); ++i) attributes.add(map.item(i).getNodeName());
	}

	/**
	 * The next child element, or null when none is left. The position does not move.
	 */
	public Element peekElement() {
		return index < elements.size() ? elements.get(index) : null;
	}

	/**
	 * Like peekElement, but moves past the element it returns.
	 */
	public Element popElement() {
		Element element = peekElement();
		if (element != null) ++index;
		return element;
	}

	/**
	 * True when no child element is left. Text and attributes do not count.
	 */
	public boolean isEmptyElement() {
		return index >= elements.size();
	}
}
