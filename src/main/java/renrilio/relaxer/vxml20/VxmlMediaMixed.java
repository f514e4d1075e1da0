/*
 * Holds the speech content of a `<media>` element as an ordered list of text and speech-markup
 * children, and has no element of its own. setup(RStack) fills the list by trying each known child
 * binding in turn. makeElement and the text writers emit the children straight into the caller's
 * element or buffer. The static isMatch works on a copy of the stack, so VxmlMedia can test this
 * choice before committing to it, and isMatchHungry then drains the real stack.
 */
package renrilio.relaxer.vxml20;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

// Binds the mixed (speech) content of a <media> element; it has no tag of its own.
public class VxmlMediaMixed
    implements IRNSContainer, IRVisitable, IRNode,
      IVxmlMediaChoice,
      Serializable, Cloneable
{
  private RNSContext rNSContext_ = new RNSContext(this, srNamespace);
  /**
   * Holds IVxmlMediaMixedMixed children in document order; both output paths keep that order.
   */
  private List content_ = new ArrayList();
  private IRNode parentRNode_;

  public VxmlMediaMixed() {}
  public VxmlMediaMixed(VxmlMediaMixed source) { setup(source); }
  public VxmlMediaMixed(RStack rs) { setup(rs); }

  /**
   * Clears first, so calling setup on a used instance replaces its children rather than appending
   * to them; each child is cloned and re-parented through addContent.
   */
  public void setup(VxmlMediaMixed source) {
    content_.clear();
    for (int i = 0; i < source.content_.size(); i++) {
      addContent((IVxmlMediaMixedMixed)((IVxmlMediaMixedMixed)source.content_.get(i)).clone());
    }
  }

  public void setup(RStack rs) {
    content_.clear();
    // Each pass adds the first binding whose check succeeds and starts again from the top, so an
    // earlier entry wins when two could match. The loop ends at the first child no entry accepts.
    // It relies on each constructor taking what it matched off rs, since otherwise the same child
    // would match on every pass.
    for (;;) {
      if (RString.isMatch(rs)) addContent(new RString(rs));
      else if (VxmlAudio.isMatch(rs)) addContent(new VxmlAudio(rs));
      else if (VxmlProsody.isMatch(rs)) addContent(new VxmlProsody(rs));
      else if (VxmlVoice.isMatch(rs)) addContent(new VxmlVoice(rs));
      else if (VxmlEmotion.isMatch(rs)) addContent(new VxmlEmotion(rs));
      else if (VxmlREGWORD.isMatch(rs)) addContent(new VxmlREGWORD(rs));
      else if (VxmlJVOICE.isMatch(rs)) addContent(new VxmlJVOICE(rs));
      else if (VxmlCONTEXT.isMatch(rs)) addContent(new VxmlCONTEXT(rs));
      else if (VxmlPITCH.isMatch(rs)) addContent(new VxmlPITCH(rs));
      else if (VxmlBreak.isMatch(rs)) addContent(new VxmlBreak(rs));
      else if (VxmlPhoneme.isMatch(rs)) addContent(new VxmlPhoneme(rs));
      else if (VxmlSayAs.isMatch(rs)) addContent(new VxmlSayAs(rs));
      else if (VxmlParagraph.isMatch(rs)) addContent(new VxmlParagraph(rs));
      else if (VxmlSentence.isMatch(rs)) addContent(new VxmlSentence(rs));
      else if (VxmlS.isMatch(rs)) addContent(new VxmlS(rs));
      else if (VxmlLANG.isMatch(rs)) addContent(new VxmlLANG(rs));
      else if (VxmlPRON.isMatch(rs)) addContent(new VxmlPRON(rs));
      else if (VxmlRATE.isMatch(rs)) addContent(new VxmlRATE(rs));
      else if (VxmlEmphasis.isMatch(rs)) addContent(new VxmlEmphasis(rs));
      else if (VxmlP.isMatch(rs)) addContent(new VxmlP(rs));
      else if (VxmlVOLUME.isMatch(rs)) addContent(new VxmlVOLUME(rs));
      else if (VxmlValue.isMatch(rs)) addContent(new VxmlValue(rs));
      else if (VxmlMark.isMatch(rs)) addContent(new VxmlMark(rs));
      else if (VxmlBOOKMARK.isMatch(rs)) addContent(new VxmlBOOKMARK(rs));
      else if (VxmlPARTOFSP.isMatch(rs)) addContent(new VxmlPARTOFSP(rs));
      else if (VxmlSILENCE.isMatch(rs)) addContent(new VxmlSILENCE(rs));
      else if (VxmlSPEECH.isMatch(rs)) addContent(new VxmlSPEECH(rs));
      else if (VxmlEnumerate.isMatch(rs)) addContent(new VxmlEnumerate(rs));
      else if (VxmlSPELL.isMatch(rs)) addContent(new VxmlSPELL(rs));
      else if (VxmlEMPH.isMatch(rs)) addContent(new VxmlEMPH(rs));
      else if (VxmlRESET.isMatch(rs)) addContent(new VxmlRESET(rs));
      else break;
    }
  }

  /**
   * A null value is still added to the list but gets no parent link.
   */
  public void addContent(IVxmlMediaMixedMixed value) {
    content_.add(value);
    if (value != null) value.rSetParentRNode(this);
  }

  public Object clone() { return new VxmlMediaMixed(this); }

  /**
   * There is no wrapper element: children go directly into parent, which is the `<media>` element
   * that VxmlMedia builds.
   */
  public void makeElement(Node parent) {
    for (int i = 0; i < content_.size(); i++) ((IVxmlMediaMixedMixed)content_.get(i)).makeElement(parent);
  }

  /**
   * Produces only the children's markup concatenated, with no enclosing tag and no change to the
   * namespace context flag.
   */
  public String makeTextDocument() {
    StringBuffer buffer = new StringBuffer();
    makeTextElement(buffer);
    return new String(buffer);
  }

  public void makeTextElement(StringBuffer buffer) {
    for (int i = 0; i < content_.size(); i++) ((IVxmlMediaMixedMixed)content_.get(i)).makeTextElement(buffer);
  }

  public void makeTextElement(Writer w) throws IOException { w.write(makeTextDocument()); }
  public void makeTextElement(PrintWriter w) { w.print(makeTextDocument()); }
  public void makeTextAttribute(StringBuffer buffer) {}
  public void makeTextAttribute(Writer buffer) throws IOException {}
  public void makeTextAttribute(PrintWriter buffer) {}

  public RNSContext rGetRNSContext() { return rNSContext_; }
  public void rSetRNSContext(RNSContext rNSContext) { rNSContext_ = rNSContext; }

  public String toString() {
    try {
      return makeTextDocument();
    } catch (Exception ex) {
      return super.toString();
    }
  }

  public boolean enter(IRVisitor rv) { return rv.enter(this); }
  public void leave(IRVisitor rv) { rv.leave(this); }
  public IRNode rGetParentRNode() { return parentRNode_; }
  public void rSetParentRNode(IRNode parent) { parentRNode_ = parent; }
  public IRNode[] rGetRNodes() { return (IRNode[])content_.toArray(new IRNode[content_.size()]); }

  /**
   * Runs on a clone so the test consumes nothing from the caller's stack; after each child is
   * taken the pass restarts at the first matcher. If no child is taken, the result is whatever
   * isEmptyElement gives for the untouched copy.
   */
  public static boolean isMatch(RStack rs) {
    RStack t = rs.makeClone();
    for (;;) {
      if (VxmlAudio.isMatchHungry(t)) continue;
      if (VxmlProsody.isMatchHungry(t)) continue;
      if (VxmlVoice.isMatchHungry(t)) continue;
      if (VxmlEmotion.isMatchHungry(t)) continue;
      if (VxmlREGWORD.isMatchHungry(t)) continue;
      if (VxmlJVOICE.isMatchHungry(t)) continue;
      if (VxmlCONTEXT.isMatchHungry(t)) continue;
      if (VxmlPITCH.isMatchHungry(t)) continue;
      if (VxmlBreak.isMatchHungry(t)) continue;
      if (VxmlPhoneme.isMatchHungry(t)) continue;
      if (VxmlSayAs.isMatchHungry(t)) continue;
      if (VxmlParagraph.isMatchHungry(t)) continue;
      if (VxmlSentence.isMatchHungry(t)) continue;
      if (VxmlS.isMatchHungry(t)) continue;
      if (VxmlLANG.isMatchHungry(t)) continue;
      if (VxmlPRON.isMatchHungry(t)) continue;
      if (VxmlRATE.isMatchHungry(t)) continue;
      if (VxmlEmphasis.isMatchHungry(t)) continue;
      if (VxmlP.isMatchHungry(t)) continue;
      if (VxmlVOLUME.isMatchHungry(t)) continue;
      if (VxmlValue.isMatchHungry(t)) continue;
      if (VxmlMark.isMatchHungry(t)) continue;
      if (VxmlBOOKMARK.isMatchHungry(t)) continue;
      if (VxmlPARTOFSP.isMatchHungry(t)) continue;
      if (VxmlSILENCE.isMatchHungry(t)) continue;
      if (VxmlSPEECH.isMatchHungry(t)) continue;
      if (VxmlEnumerate.isMatchHungry(t)) continue;
      if (VxmlSPELL.isMatchHungry(t)) continue;
      if (VxmlEMPH.isMatchHungry(t)) continue;
      if (VxmlRESET.isMatchHungry(t)) continue;
      break;
    }
    return t.isEmptyElement();
  }

  public static boolean isMatchHungry(RStack rs) {
    if (!isMatch(rs)) return false;
    // After a successful check the whole remaining stack is popped, because this choice covers all
    // children of the `<media>`.
    while (rs.popElement() != null) {}
    return true;
  }

  private static final String srNamespace = "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML";
}
