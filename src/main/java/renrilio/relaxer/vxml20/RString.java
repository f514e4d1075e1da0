/*
 * Holds one run of character data inside mixed content: it is read off an RStack or taken from a
 * DOM node, and written back as a DOM text node or as escaped character data. It has no attributes
 * and no child nodes, so the attribute writers write nothing and rGetRNodes is empty. Its parent
 * is set from outside through rSetParentRNode.
 */
package renrilio.relaxer.vxml20;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.Writer;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * One text child of mixed content. Any mixed parent can hold it.
 */
public class RString implements Serializable, Cloneable, IRVisitable, IRNode,
        IVxmlAudioMixed, IVxmlBlockMixed, IVxmlCONTEXTMixed, IVxmlCatchMixed, IVxmlChoiceMixed,
        IVxmlEMPHMixed, IVxmlEmotionMixed, IVxmlEmphasisMixed, IVxmlEnumerateMixed,
        IVxmlErrorMixed, IVxmlFieldMixed, IVxmlFilledMixed, IVxmlHelpMixed, IVxmlIfMixed,
        IVxmlInitialMixed, IVxmlItemMixed, IVxmlJVOICEMixed, IVxmlLANGMixed, IVxmlLogMixed,
        IVxmlMediaMixedMixed, IVxmlMenuMixed, IVxmlNativeMixed, IVxmlNoinputMixed,
        IVxmlNomatchMixed, IVxmlObjectMixed, IVxmlPARTOFSPMixed, IVxmlPITCHMixed, IVxmlPMixed,
        IVxmlPRONMixed, IVxmlParagraphMixed, IVxmlPromptMixed, IVxmlProsodyMixed,
        IVxmlRATEMixed, IVxmlRecordMixed, IVxmlRuleMixed, IVxmlSMixed, IVxmlSPEECHMixed,
        IVxmlSPELLMixed, IVxmlSentenceMixed, IVxmlSubdialogMixed, IVxmlTransferMixed,
        IVxmlVOLUMEMixed, IVxmlVoiceMixed {
    private String text_;
    private IRNode parentRNode_;

    public RString(String text) {
        text_ = text;
    }

    /**
     * The node's text.
     */
    public RString(Node node) {
        // getTextContent gives a text node's data, or all the text beneath an element.
        text_ = node.getTextContent();
    }

    /**
     * Takes the next text node off the stack.
     */
    public RString(RStack stack) {
        setup(stack);
    }

    /**
     * True when the next node on the stack is text.
     */
    public static boolean isMatch(RStack stack) {
        Node node = stack.peekNode();
        // RStack keeps only element, text and CDATA nodes, so any node that is not an element is
        // text.
        return node != null && !(node instanceof org.w3c.dom.Element);
    }

    public void setup(RStack stack) {
        // Expects isMatch(stack) to have been true; on an empty stack popNode returns null and
        // this line throws.
        text_ = stack.popNode().getNodeValue();
    }

    public Object clone() {
        // The copy has the same text but no parent link.
        return new RString(text_);
    }

    public void makeElement(Node parent) {
        // A Document is its own owner here, because getOwnerDocument on a Document gives null.
        Document doc = parent instanceof Document ? (Document)parent : parent.getOwnerDocument();
        parent.appendChild(doc.createTextNode(text_));
    }

    public void makeTextElement(StringBuffer buffer) {
        // Escapes &, < and >, so the text a<b is written as a&lt;b.
        buffer.append(URelaxer.escapeCharData(text_));
    }

    public void makeTextElement(Writer buffer) throws IOException {
        buffer.write(URelaxer.escapeCharData(text_));
    }

    public void makeTextElement(PrintWriter buffer) {
        buffer.print(URelaxer.escapeCharData(text_));
    }

    public void makeTextAttribute(StringBuffer buffer) {
    }

    public void makeTextAttribute(Writer buffer) throws IOException {
    }

    public void makeTextAttribute(PrintWriter buffer) {
    }

    /**
     * The text itself, unescaped.
     */
    public String toString() {
        return text_;
    }

    public boolean enter(IRVisitor visitor) {
        return visitor.enter(this);
    }

    public void leave(IRVisitor visitor) {
        visitor.leave(this);
    }

    public IRNode rGetParentRNode() {
        return parentRNode_;
    }

    public void rSetParentRNode(IRNode parent) {
        parentRNode_ = parent;
    }

    public IRNode[] rGetRNodes() {
        return new IRNode[0];
    }
}
