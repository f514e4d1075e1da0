package renrilio.relaxer.vxml20;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import org.w3c.dom.Element;

/**
 * Helpers the binding classes share: qualified names, attribute and text access, escaping.
 */
public final class URelaxer {
    private URelaxer() {
    }

    /**
     * Appends prefix:localName, or localName alone when there is no prefix.
     */
    public static void makeQName(String prefix, String localName, StringBuffer buffer) {
        buffer.append(makeQName(prefix, localName));
    }

    public static void makeQName(String prefix, String localName, Writer buffer) throws IOException {
        buffer.write(makeQName(prefix, localName));
    }

    public static void makeQName(String prefix, String localName, PrintWriter buffer) {
        buffer.print(makeQName(prefix, localName));
    }

    private static String makeQName(String prefix, String localName) {
        // Null and "" both count as no prefix: (null, "alias") gives "alias", and ("v", "alias")
        // gives "v:alias".
        return prefix == null || prefix.length() == 0 ? localName : prefix + ":" + localName;
    }

    /**
     * The value as text; null gives the empty string.
     */
    public static String getString(String value) {
        return value == null ? "" : value;
    }

    /**
     * Escapes a value written between double quotes.
     */
    public static String escapeAttrQuot(String value) {
        // & is escaped first inside escapeCharData, so the &quot; added here is not escaped again:
        // a<"b gives a&lt;&quot;b.
        return escapeCharData(value).replace("\"", "&quot;");
    }

    /**
     * Escapes text written as character data.
     */
    public static String escapeCharData(String value) {
        // Null throws NullPointerException; pass getString(value) to write null as "".
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * The attribute's value, or null when the element does not have it.
     */
    public static String getAttributePropertyAsString(Element element, String name) {
        // getAttribute gives "" for an absent attribute, so hasAttribute is what tells absent from
        // empty.
        return element.hasAttribute(name) ? element.getAttribute(name) : null;
    }

    public static void setAttributePropertyByString(Element element, String name, String value) {
        // With a null namespace URI, the attribute is set without a namespace.
        element.setAttributeNS(null, name, value);
    }

    /**
     * The element's text.
     */
    public static String getElementPropertyAsString(Element element) {
        return element.getTextContent();
    }

    /**
     * Appends the text to the element; null adds nothing.
     */
    public static void setElementPropertyByString(Element element, String value) {
        if (value != null) {
            element.appendChild(element.getOwnerDocument().createTextNode(value));
        }
    }

    /**
     * True when the stack's element has the attribute; the attribute is taken off the stack.
     */
    public static boolean hasAttributeHungry(RStack stack, String name) {
        return stack.popAttribute(name);
    }
}
