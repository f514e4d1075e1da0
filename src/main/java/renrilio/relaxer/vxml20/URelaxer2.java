package renrilio.relaxer.vxml20;

import org.w3c.dom.Element;

/**
 * Namespace-aware element test.
 */
public final class URelaxer2 {
    private URelaxer2() {
    }

    /**
     * True when the element has the given namespace URI and local name.
     */
    public static boolean isTargetElement(Element element, String namespaceUri, String localName) {
        String name = element.getLocalName();
        if (name == null) {
            // Nodes parsed without namespace awareness have no local name, so the node name is
            // used; their null namespace never matches.
            name = element.getNodeName();
        }
        return localName.equals(name) && namespaceUri.equals(element.getNamespaceURI());
    }
}
