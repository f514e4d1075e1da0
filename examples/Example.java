/*
 * Parses each file named on the command line with a namespace-aware DOM parser, only to look at
 * its root element. The root is then offered to the bindings' isMatch tests in a fixed order, and
 * the first that accepts it is built from the same File and rendered with makeTextDocument. A root
 * that no test accepts gives a message naming its tag, not an exception. Each result is printed
 * under the file name, one file at a time.
 */
import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

import renrilio.relaxer.event.EventInterpretedScript;
import renrilio.relaxer.event.EventInterpretedText;
import renrilio.relaxer.event.EventRECOGFAIL;
import renrilio.relaxer.event.EventRECOGOUT;
import renrilio.relaxer.event.EventREJECTED;
import renrilio.relaxer.pdoc.PdocBody;
import renrilio.relaxer.vxml20.VxmlVxml;

/**
 * Reads each file named on the command line with the binding class of its root element and
 * prints it back as text.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        // One factory serves the whole run, and each file gets a new builder from it.
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        for (String name : args) {
            File file = new File(name);
            Element root = factory.newDocumentBuilder().parse(file).getDocumentElement();
            String text;
            // The first test that accepts the root wins, so this order decides the binding
            // whenever two tests accept the same root.
            if (PdocBody.isMatch(root)) {
                text = new PdocBody(file).makeTextDocument();
            } else if (EventRECOGOUT.isMatch(root)) {
                text = new EventRECOGOUT(file).makeTextDocument();
            } else if (EventRECOGFAIL.isMatch(root)) {
                text = new EventRECOGFAIL(file).makeTextDocument();
            } else if (EventREJECTED.isMatch(root)) {
                text = new EventREJECTED(file).makeTextDocument();
            } else if (EventInterpretedText.isMatch(root)) {
                text = new EventInterpretedText(file).makeTextDocument();
            } else if (EventInterpretedScript.isMatch(root)) {
                text = new EventInterpretedScript(file).makeTextDocument();
            } else if (VxmlVxml.isMatch(root)) {
                text = new VxmlVxml(file).makeTextDocument();
            } else {
                // Unknown roots are reported and the loop goes on to the next file.
                text = "not a known document: " + root.getTagName();
            }
            System.out.println(name + ":");
            System.out.println(text);
        }
    }
}
