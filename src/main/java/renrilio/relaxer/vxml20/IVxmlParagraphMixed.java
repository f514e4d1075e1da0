/*
 * Declares a node contract whose members take a DOM Node parent, a StringBuffer, Writer or
 * PrintWriter sink, or an RStack, plus clone returning Object.
 */
package renrilio.relaxer.vxml20;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

// Interfaces
public interface IVxmlParagraphMixed extends
  IRVisitable,
  IRNode
{
  public void makeElement( org.w3c.dom.Node parent );
  public void makeTextElement( StringBuffer buffer );
  public void makeTextElement( Writer wr ) throws IOException;
  /**
   * The PrintWriter forms declare no IOException, unlike the Writer ones.
   */
  public void makeTextElement( PrintWriter wr );
  public void makeTextAttribute( StringBuffer buffer );
  public void makeTextAttribute( Writer wr ) throws IOException;
  public void makeTextAttribute( PrintWriter wr );

  public void setup( RStack rs );
  public String toString();

  // Clone method
  public Object clone();
}
