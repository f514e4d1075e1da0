/*
 * Tests for the VXML tree classes. They build VxmlVxml from a file, URI string, URL, stream,
 * reader and DOM, and require identical text from each. They check that text and DOM output read
 * back equal, and that namespace prefixes and declarations are kept. Editing and cloning must keep
 * parent links consistent and copy every node. Every element node must satisfy its own class's
 * isMatch, and a visitor must see the nodes in document order. The helpers find, collect and walk
 * all traverse depth first in pre-order through rGetRNodes.
 */
package renrilio.relaxer.vxml20;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class VxmlTest {
    /**
     * Namespace that element nodes are checked against in isMatch; used both to build inputs and
     * to check the namespace of DOM output.
     */
    private static final String NS = "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML";
    private static final File SAMPLE = new File("examples/dialog.vxml");

    /**
     * The factory must be namespace aware, or getNamespaceURI, getLocalName and
     * getElementsByTagNameNS on the parsed nodes would not see the VXML namespace.
     */
    private static Document parse(String text) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(new InputSource(new StringReader(text)));
    }

    private static Document parse(File file) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(file);
    }

    /**
     * Returns the first node in pre-order that is an instance of type, or null when the subtree
     * has none.
     */
    private static IRNode find(IRNode node, Class type) {
        if (type.isInstance(node)) {
            return node;
        }
        IRNode[] children = node.rGetRNodes();
        for (int i = 0; i < children.length; i++) {
            IRNode found = find(children[i], type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void readsTheSameTreeFromEverySource() throws Exception {
        // The file constructor's output is the reference every other source must match.
        String expected = new VxmlVxml(SAMPLE).makeTextDocument();
        assertEquals(expected, new VxmlVxml(SAMPLE.toURI().toString()).makeTextDocument());
        assertEquals(expected, new VxmlVxml(SAMPLE.toURI().toURL()).makeTextDocument());
        // The Reader is opened as UTF-8 explicitly, so the result does not depend on the platform
        // default charset.
        try (InputStream in = new FileInputStream(SAMPLE); Reader reader = new FileReader(SAMPLE, java.nio.charset.StandardCharsets.UTF_8)) {
            assertEquals(expected, new VxmlVxml(in).makeTextDocument());
            assertEquals(expected, new VxmlVxml(reader).makeTextDocument());
        }
        assertEquals(expected, new VxmlVxml(parse(SAMPLE)).makeTextDocument());
    }

    @Test
    public void writesTextAndDomThatReadBackEqual() throws Exception {
        VxmlVxml vxml = new VxmlVxml(SAMPLE);
        String text = vxml.makeTextDocument();
        StringWriter writer = new StringWriter();
        // makeTextElement must write exactly the text makeTextDocument returns, for both a plain
        // Writer and a PrintWriter.
        vxml.makeTextElement(writer);
        assertEquals(text, writer.toString());
        StringWriter printed = new StringWriter();
        PrintWriter printWriter = new PrintWriter(printed);
        vxml.makeTextElement(printWriter);
        printWriter.flush();
        assertEquals(text, printed.toString());
        assertEquals(text, new VxmlVxml(new StringReader(text)).makeTextDocument());

        Document dom = vxml.makeDocument();
        Document reparsed = parse(text);
        // Both documents are normalized so that differences such as split adjacent text nodes do
        // not make isEqualNode fail.
        reparsed.normalizeDocument();
        dom.normalizeDocument();
        assertTrue(reparsed.getDocumentElement().isEqualNode(dom.getDocumentElement()));
        assertEquals(NS, dom.getDocumentElement().getNamespaceURI());
        NodeList voices = dom.getElementsByTagNameNS(NS, "VOICE");
        assertEquals("male", ((Element)voices.item(0)).getAttribute("OPTIONAL"));

        // Splitting on "xmlns" gives one more piece than there are matches, so this asserts a
        // single namespace declaration in the whole text, which the next line places on the root.
        assertEquals(1, text.split("xmlns").length - 1);
        assertTrue(text.startsWith("<vxml xmlns=\"" + NS + "\""));
    }

    @Test
    public void keepsTheInputPrefix() throws Exception {
        // Input uses a prefix instead of a default namespace; equal output text means the prefix
        // and its declaration are kept verbatim.
        String text = "<v:vxml xmlns:v=\"" + NS + "\" version=\"2.0\"><v:form id=\"f\"><v:block>hi</v:block></v:form></v:vxml>";
        VxmlVxml vxml = new VxmlVxml(new StringReader(text));
        assertEquals(text, vxml.makeTextDocument());
        Element root = vxml.makeDocument().getDocumentElement();
        assertEquals("v", root.getPrefix());
        assertEquals("v", ((Element)root.getFirstChild()).getPrefix());
        // A child serialized alone declares its prefix on itself, so the fragment stays well
        // formed outside the root.
        assertEquals("<v:form xmlns:v=\"" + NS + "\" id=\"f\"><v:block>hi</v:block></v:form>",
                vxml.rGetRNodes()[0].toString());
        // Here help rebinds the default namespace to another URI while its prefixed children stay
        // in the VXML namespace; output must keep that extra declaration in place.
        String rebound = "<vxml xmlns=\"" + NS + "\" xmlns:v=\"" + NS + "\" version=\"2.0\"><v:help xmlns=\"urn:other\">x<v:reprompt></v:reprompt></v:help></vxml>";
        assertEquals(rebound, new VxmlVxml(new StringReader(rebound)).makeTextDocument());
        // A declaration that first appears on an inner element must stay on that element and not
        // move to the root.
        String inner = "<vxml xmlns=\"" + NS + "\" version=\"2.0\"><v:form xmlns:v=\"" + NS + "\" id=\"f\"><v:block></v:block></v:form></vxml>";
        assertEquals(inner, new VxmlVxml(new StringReader(inner)).makeTextDocument());
    }

    @Test
    public void editsClonesAndLinksParents() throws Exception {
        VxmlVxml vxml = new VxmlVxml(SAMPLE);
        VxmlHelp help = (VxmlHelp)find(vxml, VxmlHelp.class);
        assertSame(vxml, help.rGetParentRNode());
        VxmlThrow thrown = new VxmlThrow();
        thrown.setEvent("again");
        // addContent links the new node's parent; then index 0 is replaced and the added throw
        // removed, which the expected text reflects.
        help.addContent(thrown);
        assertSame(help, thrown.rGetParentRNode());
        help.setContent(0, new VxmlReprompt());
        help.removeContent(thrown);
        assertTrue(vxml.makeTextDocument().contains("<help><reprompt></reprompt></help>"));

        VxmlVxml copy = (VxmlVxml)vxml.clone();
        assertEquals(vxml.makeTextDocument(), copy.makeTextDocument());
        VxmlHelp copiedHelp = (VxmlHelp)find(copy, VxmlHelp.class);
        assertNotSame(help, copiedHelp);
        assertSame(copy, copiedHelp.rGetParentRNode());
        List<IRNode> originals = new ArrayList<IRNode>();
        collect(vxml, originals);
        List<IRNode> copies = new ArrayList<IRNode>();
        collect(copy, copies);
        assertEquals(originals.size(), copies.size());
        // Identity set, so two distinct but equal nodes still count as different objects when
        // checking that the copy reuses no original node.
        Set<IRNode> shared = Collections.newSetFromMap(new IdentityHashMap<IRNode, Boolean>());
        shared.addAll(originals);
        // Starting at 1 skips the root, whose parent is not checked; for every other node, the
        // parent's child list must contain that node in both trees.
        for (int i = 1; i < copies.size(); i++) {
            assertFalse(shared.contains(copies.get(i)));
            assertTrue(Arrays.asList(copies.get(i).rGetParentRNode().rGetRNodes()).contains(copies.get(i)));
            assertTrue(Arrays.asList(originals.get(i).rGetParentRNode().rGetRNodes()).contains(originals.get(i)));
        }
    }

    @Test
    public void matchesTheSampleAndRejectsWhatItDoesNotAllow() throws Exception {
        List<IRNode> nodes = new ArrayList<IRNode>();
        collect(new VxmlVxml(SAMPLE), nodes);
        int checked = 0;
        for (IRNode node : nodes) {
            // Text and media-choice nodes are skipped, so only element nodes are checked and
            // counted.
            if (node instanceof RString || node instanceof IVxmlMediaChoice) {
                continue;
            }
            Element element = elementOf(node);
            assertTrue(element.getLocalName(),
                    (Boolean)node.getClass().getMethod("isMatch", Element.class).invoke(null, element));
            checked++;
        }
        // The checked count must equal the number of elements in the sample, root included, so
        // each element maps to exactly one checked node.
        assertEquals(parse(SAMPLE).getElementsByTagName("*").getLength(), checked);

        // Each case breaks one rule: wrong namespace, missing name attribute, a field inside
        // block, an empty one-of, and the shown mix of children in media.
        assertFalse(VxmlAssign.isMatch(parse("<assign xmlns=\"urn:other\" name=\"a\" expr=\"1\"/>").getDocumentElement()));
        assertFalse(VxmlAssign.isMatch(parse("<assign xmlns=\"" + NS + "\" expr=\"1\"/>").getDocumentElement()));
        assertFalse(VxmlBlock.isMatch(parse("<block xmlns=\"" + NS + "\"><field/></block>").getDocumentElement()));
        assertFalse(VxmlOneOf.isMatch(parse("<one-of xmlns=\"" + NS + "\"/>").getDocumentElement()));
        assertFalse(VxmlMedia.isMatch(parse("<media xmlns=\"" + NS + "\"><native/>text<break/></media>").getDocumentElement()));
        File broken = File.createTempFile("broken", ".vxml");
        broken.deleteOnExit();
        Files.writeString(broken.toPath(), "<vxml xmlns=\"" + NS + "\" version=\"2.0\"><form>");
        try {
            new VxmlVxml(broken);
            fail("malformed file was read");
        } catch (SAXException expected) {
        }
    }

    /**
     * Calls the node's rGetElement by reflection and casts the result to Element.
     */
    private static Element elementOf(Object node) throws Exception {
        return (Element)node.getClass().getMethod("rGetElement").invoke(node);
    }

    /**
     * Collects in the same pre-order as find, so index 0 is always the node passed in.
     */
    private static void collect(IRNode node, List<IRNode> nodes) {
        nodes.add(node);
        IRNode[] children = node.rGetRNodes();
        for (int i = 0; i < children.length; i++) {
            collect(children[i], nodes);
        }
    }

    @Test
    public void visitorSeesEveryNodeInDocumentOrder() throws Exception {
        final List<Object> seen = new ArrayList<Object>();
        // Dynamic proxy: every enter call records its first argument and returns TRUE, so walk
        // descends into all children; every other visitor method just returns null.
        IRVisitor visitor = (IRVisitor)Proxy.newProxyInstance(IRVisitor.class.getClassLoader(),
                new Class[] {IRVisitor.class}, (proxy, method, args) -> {
                    if (method.getName().equals("enter")) {
                        seen.add(args[0]);
                        return Boolean.TRUE;
                    }
                    return null;
                });
        Document doc = parse(SAMPLE);
        // The tree is built from doc itself, so the elements it returns can be compared by
        // identity with doc's own nodes.
        walk(new VxmlVxml(doc), visitor);
        List<Object> elements = new ArrayList<Object>();
        String text = "";
        for (Object node : seen) {
            // Text nodes are trimmed and joined so the last assertion can check that they were
            // visited in order.
            if (node instanceof RString) {
                text += node.toString().trim();
            } else if (!(node instanceof IVxmlMediaChoice)) {
                elements.add(elementOf(node));
            }
        }
        // getElementsByTagName("*") lists elements in document order, so a match by index proves
        // the visitor saw them in that order.
        NodeList expected = doc.getElementsByTagName("*");
        assertEquals(expected.getLength(), elements.size());
        for (int i = 0; i < expected.getLength(); i++) {
            assertSame(expected.item(i), elements.get(i));
        }
        assertTrue(text, text.startsWith("Goodbye.An error occurred.Say a colour.Please speak.Pardon?Welcome"));
    }

    /**
     * leave is called whether or not enter returned true; children are visited only when it did.
     */
    private static void walk(IRNode node, IRVisitor visitor) {
        if (((IRVisitable)node).enter(visitor)) {
            IRNode[] children = node.rGetRNodes();
            for (int i = 0; i < children.length; i++) {
                walk(children[i], visitor);
            }
        }
        ((IRVisitable)node).leave(visitor);
    }
}
