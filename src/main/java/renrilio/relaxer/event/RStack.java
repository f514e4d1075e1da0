package renrilio.relaxer.event;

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
    private final Element context;
    private final List<Element> elements;
    /**
     * Count of child elements already popped. It only grows, except through eat.
     */
    private int index;
    /** Names of the attributes not yet consumed; URelaxer.hasAttributeHungry removes from it. */
    final List<String> attributes = new ArrayList<String>();

    public RStack(Element element) {
        context = element;
        elements = new ArrayList<Element>();
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) elements.add((Element) node);
        }
        NamedNodeMap map = element.getAttributes();
        // Names as the DOM gives them, prefix included; namespace declarations such as xmlns also
        // appear here.
        for (int i = 0; i < map.getLength(); ++i) attributes.add(map.item(i).getNodeName());
    }

    private RStack(RStack source) {
        context = source.context;
        elements = source.elements; // never changed after construction, so it can be shared
        index = source.index;
        // Copied, not shared, so attributes consumed on the clone do not affect this stack.
        attributes.addAll(source.attributes);
    }

    /**
     * The element this stack reads.
     */
    public Element getContextElement() {
        return context;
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
        // At the end the index stays put, so repeated pops keep returning null.
        if (element != null) ++index;
        return element;
    }

    /**
     * True when no child element is left. Text and attributes do not count.
     */
    public boolean isEmptyElement() {
        return index >= elements.size();
    }

    /**
     * An independent copy at the same position, for trying a match without moving this stack.
     */
    public RStack makeClone() {
        return new RStack(this);
    }

    /**
     * Takes over the position and unconsumed attributes of other, normally a clone of this stack
     * that a successful match has moved on.
     */
    public void eat(RStack other) {
        // other is not checked to read the same element; its index is taken as it is.
        index = other.index;
        attributes.clear();
        attributes.addAll(other.attributes);
    }
}
