/*
 * Holds the native-command content of a `<media>` element as a list of `<native>` bindings, and
 * has no element of its own. setup(RStack) reads `<native>` children while they match, and the
 * output methods emit them directly into the parent's element or buffer. isMatch tests a copy of
 * the stack, and isMatchHungry drains the real one after a success.
 */
package renrilio.relaxer.vxml20;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

// Binds the native-command content of a <media> element; it has no tag of its own.
public class VxmlMediaRef
    implements IRNSContainer, IRVisitable, IRNode,
      IVxmlMediaChoice,
      Serializable, Cloneable
{
  private RNSContext rNSContext_ = new RNSContext(this, srNamespace);
  private List content_ = new ArrayList();
  private IRNode parentRNode_;

  public VxmlMediaRef() {}
  public VxmlMediaRef(VxmlMediaRef source) { setup(source); }
  public VxmlMediaRef(RStack rs) { setup(rs); }

  /**
   * Clears and then clones each child, so the copy owns separate VxmlNative objects, each
   * re-parented to it.
   */
  public void setup(VxmlMediaRef source) {
    content_.clear();
    for (int i = 0; i < source.content_.size(); i++) {
      addContent((VxmlNative)((VxmlNative)source.content_.get(i)).clone());
    }
  }

  public void setup(RStack rs) {
    content_.clear();
    while (VxmlNative.isMatch(rs)) addContent(new VxmlNative(rs));
  }

  public void addContent(VxmlNative value) {
    content_.add(value);
    if (value != null) value.rSetParentRNode(this);
  }

  public Object clone() { return new VxmlMediaRef(this); }

  public void makeElement(Node parent) {
    for (int i = 0; i < content_.size(); i++) ((VxmlNative)content_.get(i)).makeElement(parent);
  }

  public String makeTextDocument() {
    StringBuffer buffer = new StringBuffer();
    makeTextElement(buffer);
    return new String(buffer);
  }

  public void makeTextElement(StringBuffer buffer) {
    for (int i = 0; i < content_.size(); i++) ((VxmlNative)content_.get(i)).makeTextElement(buffer);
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

  public static boolean isMatch(RStack rs) {
    RStack t = rs.makeClone();
    int n = 0;
    while (VxmlNative.isMatchHungry(t)) n++;
    // At least one `<native>` is required: with none, n stays 0 and the test fails even on an
    // empty stack, so an empty `<media>` never selects this choice.
    if (n < 1) return false;
    return t.isEmptyElement();
  }

  public static boolean isMatchHungry(RStack rs) {
    if (!isMatch(rs)) return false;
    // Pops everything left, since this choice must account for all the children.
    while (rs.popElement() != null) {}
    return true;
  }

  private static final String srNamespace = "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML";
}
