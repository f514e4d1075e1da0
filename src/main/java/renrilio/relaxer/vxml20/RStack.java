package renrilio.relaxer.vxml20;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A read position over an element's child nodes (elements and text, comments skipped) and the set
 * of its attributes not yet checked.
 */
public class RStack {
    /**
     * Elements, text and CDATA in document order; comments and processing instructions are
     * dropped.
     */
    private final List nodes_ = new ArrayList();
    private final List attributes_ = new ArrayList();
    private int index_;

    public RStack(Element element) {
        NodeList children = element.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node node = children.item(i);
            short type = node.getNodeType();
            if (type == Node.ELEMENT_NODE || type == Node.TEXT_NODE || type == Node.CDATA_SECTION_NODE) {
                nodes_.add(node);
            }
        }
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            attributes_.add(attributes.item(i).getNodeName());
        }
    }

    /**
     * Copies the lists, not the nodes. Popping on the copy leaves the source's position and
     * attributes as they were.
     */
    private RStack(RStack source) {
        nodes_.addAll(source.nodes_);
        attributes_.addAll(source.attributes_);
        index_ = source.index_;
    }

    /**
     * An independent copy at the same position.
     */
    public RStack makeClone() {
        return new RStack(this);
    }

    /**
     * The next node, text or element, or null when none is left.
     */
    public Node peekNode() {
        return index_ < nodes_.size() ? (Node)nodes_.get(index_) : null;
    }

    /**
     * Takes the next node off, text or element.
     */
    public Node popNode() {
        Node node = peekNode();
        if (node != null) {
            index_++;
        }
        return node;
    }

    /**
     * The next child element, skipping text before it, or null when none is left.
     */
    public Element peekElement() {
        int i = nextElementIndex();
        return i < nodes_.size() ? (Element)nodes_.get(i) : null;
    }

    /**
     * Takes the next child element off, with the text before it.
     */
    public Element popElement() {
        Element element = peekElement();
        if (element != null) {
            // Moves past the element and any text before it; popNode can no longer reach that
            // text.
            index_ = nextElementIndex() + 1;
        }
        return element;
    }

    private int nextElementIndex() {
        int i = index_;
        while (i < nodes_.size() && !(nodes_.get(i) instanceof Element)) {
            i++;
        }
        return i;
    }

    /**
     * True when no child element is left; text does not count.
     */
    public boolean isEmptyElement() {
        // True even when text is left after the last element.
        return peekElement() == null;
    }

    /**
     * Takes the named attribute off the set; false when it is not there.
     */
    public boolean popAttribute(String name) {
        // List.remove drops one matching name, so a second call with the same name gives false.
        return attributes_.remove(name);
    }
}
