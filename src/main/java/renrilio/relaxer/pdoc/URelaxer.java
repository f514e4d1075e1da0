package renrilio.relaxer.pdoc;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * Static helpers the pdoc bindings use to test elements, read and write attributes and text, and
 * escape text output.
 */
public final class URelaxer {
	private URelaxer() {
	}

	/**
	 * Compares the tag name exactly; pdoc elements have no namespace or prefix.
	 */
	public static boolean isTargetElement(Element element, String name) {
		return name.equals(element.getTagName());
	}

	/**
	 * Consumes the attribute from the stack's own list, so a second call for the same name gives
	 * false. The element itself is not changed.
	 */
	public static boolean hasAttributeHungry(RStack stack, String name) {
		return stack.attributes.remove(name);
	}

	/**
	 * Null when the attribute is absent.
	 */
	public static String getAttributePropertyAsString(Element element, String name) {
		// getAttributeNode tells an absent attribute from an empty one; getAttribute would give ""
		// for both.
		Attr attr = element.getAttributeNode(name);
		return attr == null ? null : attr.getValue();
	}

	/**
	 * Null when absent. As in the setXxxByString methods, "true" in any letter case gives TRUE and
	 * any other text FALSE.
	 */
	public static Boolean getAttributePropertyAsBooleanObject(Element element, String name) {
		String value = getAttributePropertyAsString(element, name);
		// For example, "TRUE" and "True" give TRUE; "yes" and "1" give FALSE.
		return value == null ? null : Boolean.valueOf(value);
	}

	/**
	 * Null when absent. Text that is not a number throws NumberFormatException.
	 */
	public static Double getAttributePropertyAsDoubleObject(Element element, String name) {
		String value = getAttributePropertyAsString(element, name);
		return value == null ? null : Double.valueOf(value);
	}

	public static void setAttributePropertyByString(Element element, String name, String value) {
		element.setAttribute(name, value);
	}

	public static void setAttributePropertyByBoolean(Element element, String name, boolean value) {
		element.setAttribute(name, getString(value));
	}

	public static void setAttributePropertyByDouble(Element element, String name, double value) {
		element.setAttribute(name, getString(value));
	}

	/**
	 * The element's own text children (CDATA included) joined in order, "" when it has none. Text
	 * inside child elements is not included.
	 */
	public static String getElementPropertyAsString(Element element) {
		StringBuilder text = new StringBuilder();
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
			// CDATASection extends Text, so CDATA text is joined too; comments and processing
			// instructions are left out.
			if (node instanceof Text) text.append(((Text) node).getData());
		}
		return text.toString();
	}

	/**
	 * Appends the value as a text node. Null appends nothing.
	 */
	public static void setElementPropertyByString(Element element, String value) {
		if (value != null) element.appendChild(element.getOwnerDocument().createTextNode(value));
	}

	/**
	 * Returns the value itself, null included; the escape methods write null as "".
	 */
	public static String getString(String value) {
		return value;
	}

	public static String getString(boolean value) {
		return String.valueOf(value);
	}

	/**
	 * String.valueOf, which Double.valueOf reads back to the same value.
	 */
	public static String getString(double value) {
		// Examples: 1.0 gives "1.0", 1e10 gives "1.0E10", NaN gives "NaN".
		return String.valueOf(value);
	}

	/**
	 * For a double-quoted attribute value: escapes {@code &}, {@code <} and {@code "}. Null gives "".
	 */
	public static String escapeAttrQuot(String value) {
		return escape(value, "&<\"");
	}

	/**
	 * For character data: escapes {@code &}, {@code <} and {@code >}. Null gives "".
	 */
	public static String escapeCharData(String value) {
		return escape(value, "&<>");
	}

	/**
	 * For example, escapeCharData("a<b&c") gives "a&lt;b&amp;c", and escapeAttrQuot("say \"hi\"")
	 * gives "say &quot;hi&quot;".
	 */
	private static String escape(String value, String special) {
		if (value == null) return "";
		// Sixteen characters of slack for the entities the escape adds; the builder grows past it
		// if needed.
		StringBuilder out = new StringBuilder(value.length() + 16);
		for (int i = 0; i < value.length(); ++i) {
			char c = value.charAt(i);
			// The else chain is reached only for characters in special; any such character other
			// than &, < or > is written as &quot;.
			if (special.indexOf(c) < 0) out.append(c);
			else if (c == '&') out.append("&amp;");
			else if (c == '<') out.append("&lt;");
			else if (c == '>') out.append("&gt;");
			else out.append("&quot;");
		}
		return out.toString();
	}
}
