package renrilio.relaxer.vxml20;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.Writer;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The namespace prefixes of one bound element: the prefix its parsed element used for the
 * owner's namespace and the xmlns declarations that stood on it. The root of a written tree
 * (an element with no parent, or one written alone as a text document) declares the owner's
 * namespace; other elements repeat only the declarations they were parsed with, and look up
 * prefixes through their parents.
 */
public class RNSContext implements Serializable {
    private static final String XMLNS_URI = "http://www.w3.org/2000/xmlns/";

    private final IRNSContainer owner_;
    private final String namespaceUri_;
    private String prefix_;
    /**
     * Prefix to URI, in the order the declarations stood; the default namespace is stored under
     * "". Mappings are written in this order.
     */
    private final Map declarations_ = new LinkedHashMap();
    /**
     * Not serialized, so a deserialized context is never in document mode.
     */
    private transient boolean document_;

    public RNSContext(IRNSContainer owner, String namespaceUri) {
        owner_ = owner;
        namespaceUri_ = namespaceUri;
    }

    /**
     * Records the prefix the element uses and the xmlns declarations on it.
     */
    public void declareNamespace(Element element) {
        // Recorded only when the element is in the owner's namespace; otherwise the prefix is
        // null.
        prefix_ = namespaceUri_.equals(element.getNamespaceURI()) ? element.getPrefix() : null;
        // Cleared so that a second parse does not keep the previous element's declarations.
        declarations_.clear();
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Node attribute = attributes.item(i);
            String name = attribute.getNodeName();
            // Declarations are found by attribute name, whether or not the parse was
            // namespace-aware.
            if (name.equals("xmlns")) {
                declarations_.put("", attribute.getNodeValue());
            } else if (name.startsWith("xmlns:")) {
                declarations_.put(name.substring(6), attribute.getNodeValue());
            }
        }
    }

    /**
     * The prefix to write for the URI; null or empty for the default namespace.
     */
    public String getPrefixByUri(String uri) {
        // Own declarations come first, in declaration order, so the first prefix bound to the URI
        // wins.
        for (Iterator i = declarations_.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry)i.next();
            if (uri.equals(entry.getValue())) {
                return (String)entry.getKey();
            }
        }
        IRNode parent = getParent();
        if (parent instanceof IRNSContainer) {
            String prefix = ((IRNSContainer)parent).rGetRNSContext().getPrefixByUri(uri);
            // For example, the parent gives "" for the owner's URI, but this element has
            // xmlns="urn:x". The parent's answer would name urn:x here, so the prefix this element
            // was parsed with is used.
            if (uri.equals(namespaceUri_) && declarations_.containsKey(prefix == null ? "" : prefix)) {
                return prefix_; // this element binds the parent's prefix to another URI
            }
            return prefix;
        }
        // At the root only the owner's namespace has a known prefix; other URIs give null.
        return uri.equals(namespaceUri_) ? prefix_ : null;
    }

    public void makeNSMappings(StringBuffer buffer) {
        for (Iterator i = getMappings().entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry)i.next();
            String prefix = (String)entry.getKey();
            buffer.append(prefix.length() == 0 ? " xmlns" : " xmlns:" + prefix);
            buffer.append("=\"");
            buffer.append(URelaxer.escapeAttrQuot((String)entry.getValue()));
            buffer.append("\"");
        }
    }

    public void makeNSMappings(Writer buffer) throws IOException {
        StringBuffer text = new StringBuffer();
        makeNSMappings(text);
        buffer.write(text.toString());
    }

    public void makeNSMappings(PrintWriter buffer) {
        StringBuffer text = new StringBuffer();
        makeNSMappings(text);
        buffer.print(text.toString());
    }

    /**
     * Gives an element made by makeElement the prefix and declarations its text form has.
     */
    public void setupNamespace(Element element) {
        String prefix = getPrefixByUri(namespaceUri_);
        if (prefix != null && prefix.length() > 0) {
            element.setPrefix(prefix);
        }
        for (Iterator i = getMappings().entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry)i.next();
            String name = (String)entry.getKey();
            // DOM requires the XMLNS namespace URI for xmlns attributes; any other URI makes
            // setAttributeNS throw a namespace error.
            element.setAttributeNS(XMLNS_URI, name.length() == 0 ? "xmlns" : "xmlns:" + name,
                    (String)entry.getValue());
        }
    }

    /**
     * Set while the owner is written alone as a text document, so that it is the root there.
     */
    public void setDocument(boolean document) {
        document_ = document;
    }

    private IRNode getParent() {
        // Document mode cuts the parent link, so the owner is written as a root.
        return !document_ && owner_ instanceof IRNode ? ((IRNode)owner_).rGetParentRNode() : null;
    }

    private Map getMappings() {
        Map mappings = new LinkedHashMap(declarations_);
        // Only the root adds the owner's namespace, and only when no declaration already binds it.
        // put replaces any declaration under the same prefix.
        if (getParent() == null && !mappings.containsValue(namespaceUri_)) {
            mappings.put(prefix_ == null ? "" : prefix_, namespaceUri_);
        }
        return mappings;
    }
}
