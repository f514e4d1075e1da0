/*
 * Tests the Event binding classes by round trips: reading from a file, a Reader or a DOM, writing
 * text, then comparing the text produced by re-reading, by a DOM copy and by clone. Other tests
 * check typed attribute values, entity escaping in attributes and text, and that isMatch rejects
 * elements with a missing attribute or mixed hypothesis kinds.
 */
package renrilio.relaxer.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class EventTest {
    /**
     * Uses the factory default, which is not namespace-aware, and returns the root element for the
     * isMatch checks.
     */
    private static Element parse(String text) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(text))).getDocumentElement();
    }

    @Test
    public void readsAndWritesRecogoutWithSentenceHypotheses() throws Exception {
        // Reads a sample file relative to the working directory; the test expects it to hold two
        // SHYPO entries.
        EventRECOGOUT out = new EventRECOGOUT(new File("examples/recogout.xml"));
        // Here getContent holds the SHYPO list as an EventRECOGOUTRef.
        EventSHYPO[] hypotheses = ((EventRECOGOUTRef)out.getContent()).getSHYPO();
        assertEquals(2, hypotheses.length);
        String text = out.makeTextDocument();
        assertTrue(text.startsWith("<RECOGOUT><SHYPO RANK=\"1\" SCORE=\"-6541.25\" GRAM=\"0\">"
                + "<WHYPO WORD=\"\" CLASSID=\"0\" PHONE=\"silB\" CM=\"1.0\"></WHYPO>"
                + "<WHYPO WORD=\"hai\" CLASSID=\"1\" PHONE=\"h a i\" CM=\"0.872\"></WHYPO>"));
        assertTrue(text.contains("<SHYPO RANK=\"2\" SCORE=\"-6590.25\" GRAM=\"0\">"));
        // Three other ways of getting the same tree (re-parsing the text, reading the built DOM,
        // cloning) must each produce the identical string.
        assertEquals(text, new EventRECOGOUT(new StringReader(text)).makeTextDocument());
        assertEquals(text, new EventRECOGOUT(out.makeDocument()).makeTextDocument());
        assertEquals(text, ((EventRECOGOUT)out.clone()).makeTextDocument());
    }

    @Test
    public void readsAndWritesRecogoutWithAPassOneHypothesis() throws Exception {
        String text = "<RECOGOUT><PHYPO FRAME=\"120\" PASS=\"1\" SCORE=\"-3012.5\" TIME=\"1700\">"
                + "<WHYPO WORD=\"hai\" CLASSID=\"1\" PHONE=\"h a i\"></WHYPO></PHYPO></RECOGOUT>";
        EventRECOGOUT out = new EventRECOGOUT(new StringReader(text));
        EventPHYPO phypo = (EventPHYPO)out.getContent();
        // FRAME, SCORE and TIME come back as numbers; a delta of 0 works because -3012.5 is exact
        // in float.
        assertEquals(120, phypo.getFRAME());
        assertEquals(-3012.5f, phypo.getSCORE(), 0f);
        assertEquals(1700, phypo.getTIME());
        assertEquals(1, phypo.sizeWHYPO());
        // The written text must equal the input character for character, so the attribute order
        // and the start/end tag form must match the input.
        assertEquals(text, out.makeTextDocument());
    }

    @Test
    public void readsAndWritesTheOtherMessages() throws Exception {
        // A self-closing input is written back as a start and end tag pair.
        assertEquals("<RECOGFAIL></RECOGFAIL>", new EventRECOGFAIL(new StringReader("<RECOGFAIL/>")).makeTextDocument());
        // Entities in the attribute are decoded on read and re-escaped on write, so the decoded
        // value survives a second read.
        EventREJECTED rejected = new EventREJECTED(new StringReader("<REJECTED REASON=\"too &lt;short&gt; &amp; &quot;quiet&quot;\"/>"));
        assertEquals("too <short> & \"quiet\"", rejected.getREASON());
        assertEquals(rejected.getREASON(),
                new EventREJECTED(new StringReader(rejected.makeTextDocument())).getREASON());
        // Character content is decoded and re-escaped in the same way.
        EventInterpretedText text = new EventInterpretedText(new StringReader("<text>yes &amp; no</text>"));
        assertEquals("yes & no", text.getContent());
        assertEquals("<text>yes &amp; no</text>", text.makeTextDocument());
        EventInterpretedScript script = new EventInterpretedScript(new StringReader("<script>if (a &lt; b) go();</script>"));
        assertEquals("if (a < b) go();", script.getContent());
        assertEquals("<script>if (a &lt; b) go();</script>", script.makeTextDocument());
    }

    @Test
    public void isMatchRejectsMissingAttributesAndMixedHypotheses() throws Exception {
        assertTrue(EventREJECTED.isMatch(parse("<REJECTED REASON=\"x\"/>")));
        assertFalse(EventREJECTED.isMatch(parse("<REJECTED/>")));
        // A SHYPO without RANK fails the match.
        assertFalse(EventRECOGOUT.isMatch(parse("<RECOGOUT><SHYPO SCORE=\"1\"/></RECOGOUT>")));
        // SHYPO and PHYPO children may not be mixed in one RECOGOUT.
        assertFalse(EventRECOGOUT.isMatch(parse(
                "<RECOGOUT><SHYPO RANK=\"1\" SCORE=\"1\"/><PHYPO FRAME=\"1\" PASS=\"1\" SCORE=\"1\" TIME=\"1\"/></RECOGOUT>")));
        // A PHYPO with no TIME is rejected.
        assertFalse(EventPHYPO.isMatch(parse("<PHYPO FRAME=\"1\" PASS=\"1\" SCORE=\"1\"/>")));
    }
}
