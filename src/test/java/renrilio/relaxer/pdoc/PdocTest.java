/*
 * Tests for PdocBody and PdocState that read a sample body document through the file, reader and
 * DOM constructors and check that every route serializes to the same text. They also check
 * selected fields and escaped fragments of that text, and that a clone shares no mutable state
 * with its source. Further cases cover which element shapes isMatch accepts, and that a truncated
 * file fails with SAXException.
 */
package renrilio.relaxer.pdoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.io.StringReader;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class PdocTest {
    /**
     * Relative path, so the tests must run with the project root as the working directory.
     */
    private static final File SAMPLE = new File("examples/body.xml");

    /**
     * Uses a builder that is not namespace aware and returns only the root element, which is what
     * isMatch takes.
     */
    private static Element parse(String text) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(text))).getDocumentElement();
    }

    @Test
    public void readsABodyAndWritesItBackAsTextAndDom() throws Exception {
        PdocBody body = new PdocBody(SAMPLE);
        String text = body.makeTextDocument();
        // The text from the file constructor is the reference; reading the same file through a
        // Reader, and rereading that text itself, must both reproduce it exactly.
        try (Reader reader = new FileReader(SAMPLE)) {
            assertEquals(text, new PdocBody(reader).makeTextDocument());
        }
        assertEquals(text, new PdocBody(new StringReader(text)).makeTextDocument());
        assertEquals("greet", body.getStart());
        assertEquals(2, body.sizeState());
        assertEquals("bye", body.getState(1).getId());
        assertEquals("count < 3 && name != \"x\"", body.getState(0).getCmd_Cond());
        // Shows the escaping rules: ampersand and angle brackets in content are written as
        // entities, and an empty break element gets an explicit closing tag.
        assertTrue(text.contains("<add cond=\"first\"><grammarout name=\"yesno\" dir=\"grammar/\">yes | no</grammarout>"
                + "<voice with=\"female\" bargein=\"false\">Hello &amp; welcome, &lt;user&gt;</voice>"
                + "<break length=\"0.5\" bargein=\"true\"></break><audio bargein=\"true\">chime.wav</audio>"));
        assertTrue(text.contains("<goto cond=\"answer == 'yes'\">main</goto><next>bye</next></cmd>"));

        Document dom = body.makeDocument();
        assertEquals("body", dom.getDocumentElement().getTagName());
        assertEquals(2, dom.getElementsByTagName("state").getLength());
        assertEquals(text, new PdocBody(dom).makeTextDocument());
    }

    @Test
    public void cloneIsADeepCopy() throws Exception {
        PdocBody body = new PdocBody(SAMPLE);
        String text = body.makeTextDocument();
        // clone returns Object, so the copy is cast back to PdocBody.
        PdocBody copy = (PdocBody)body.clone();
        assertEquals(text, copy.makeTextDocument());
        assertNotSame(body.getState(0), copy.getState(0));
        assertNotSame(body.getState(0).getCmd(), copy.getState(0).getCmd());
        // Each edit on the copy touches a different part (id, cmd condition, catch list); the
        // unchanged original text afterwards proves none of these is shared.
        copy.getState(0).setId("other");
        copy.getState(0).setCmd_Cond("false");
        copy.getState(1).clearCatch();
        assertEquals(text, body.makeTextDocument());
    }

    @Test
    public void isMatchChecksTheStateShape() throws Exception {
        // The accepted shape is a state with an id, then its catch elements, then one cmd. Each
        // false case breaks one rule: no id, no cmd, cmd before catch, or a state nested in cmd.
        assertTrue(PdocState.isMatch(parse("<state id=\"s\"><catch next=\"t\"/><cmd><next>t</next></cmd></state>")));
        assertFalse(PdocState.isMatch(parse("<state><cmd/></state>")));
        assertFalse(PdocState.isMatch(parse("<state id=\"s\"><catch next=\"t\"/></state>")));
        assertFalse(PdocState.isMatch(parse("<state id=\"s\"><cmd/><catch next=\"t\"/></state>")));
        assertFalse(PdocState.isMatch(parse("<state id=\"s\"><cmd><state/></cmd></state>")));
        assertFalse(PdocBody.isMatch(parse("<body start=\"s\"></body>")));
    }

    @Test
    public void malformedFileGivesSAXException() throws Exception {
        File file = File.createTempFile("broken", ".xml");
        file.deleteOnExit();
        // Both elements are left unclosed, so parsing fails before any PdocBody is built.
        Files.writeString(file.toPath(), "<body start=\"s\"><state id=\"s\">");
        try {
            new PdocBody(file);
            fail("malformed file was read");
        } catch (SAXException expected) {
        }
    }
}
