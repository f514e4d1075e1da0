/*
 * Reads and writes a VXML paragraph element named "p": it holds an optional lang attribute and an
 * ordered list of mixed inline children (text and about thirty element kinds). Parsing enters
 * through the constructors or setup overloads, which all reach init with a DOM Element and turn
 * its children into typed nodes. Output goes back out either as DOM through makeElement or as
 * markup text through makeTextElement. The content_ list is shared by parsing, editing, copying
 * and both output paths, and its order is the order children are written. The static isMatch
 * methods decide from a DOM element alone whether it can be read as a paragraph.
 */
package renrilio.relaxer.vxml20;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class VxmlP implements Serializable,Cloneable,IRNSContainer,IVxmlPARTOFSPMixed,IVxmlPARTOFSPMixedChoice,IVxmlVOLUMEMixed,IVxmlVOLUMEMixedChoice,IVxmlEnumerateMixed,IVxmlEnumerateMixedChoice,IVxmlSPELLMixed,IVxmlSPELLMixedChoice,IVxmlSPEECHMixed,IVxmlSPEECHMixedChoice,IVxmlEMPHMixed,IVxmlEMPHMixedChoice,IVxmlRATEMixed,IVxmlRATEMixedChoice,IRVisitable,IRNode,IVxmlPRONMixed,IVxmlPRONMixedChoice,IVxmlLANGMixed,IVxmlLANGMixedChoice,IVxmlPITCHMixed,IVxmlPITCHMixedChoice,IVxmlCONTEXTMixed,IVxmlCONTEXTMixedChoice,IVxmlJVOICEMixed,IVxmlJVOICEMixedChoice,IVxmlEmotionMixed,IVxmlEmotionMixedChoice,IVxmlVoiceMixed,IVxmlVoiceMixedChoice,IVxmlAudioMixed,IVxmlAudioMixedChoice,IVxmlProsodyMixed,IVxmlProsodyMixedChoice,IVxmlChoiceMixed,IVxmlChoiceMixedChoice,IVxmlPromptMixed,IVxmlPromptMixedChoice,IVxmlMediaMixedMixed,IVxmlMediaMixedMixedChoice
{
	/**
	 * Namespace context for this node only; a clone or copy gets a new one from this initializer,
	 * and rSetRNSContext can swap it before output.
	 */
	private RNSContext rNSContext_ = new RNSContext(this,"http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
	private String lang_;
	/**
	 * Untyped list whose entries are IVxmlPMixed children in document order; addContent accepts
	 * null entries.
	 */
	private List content_ = new ArrayList();
	/**
	 * Set only by init to the element last parsed, so it stays null for instances built empty or
	 * copied with setup(VxmlP).
	 */
	private Element xmlElement;
	
	/**
	 * Leaves lang null and content empty; every other constructor just forwards its argument to
	 * the matching setup overload.
	 */
	public VxmlP() { }
	public VxmlP( VxmlP source ) { setup(source); }
	public VxmlP( final RStack stack ) { setup(stack); }
	public VxmlP( final Document doc ) { setup(doc.getDocumentElement()); }
	public VxmlP( final Element element ) { setup(element); }
	public VxmlP( final File file ) throws IOException, SAXException, ParserConfigurationException { setup(file); }
	public VxmlP( final String uri ) throws IOException, SAXException, ParserConfigurationException { setup(uri); }
	public VxmlP( final URL url ) throws IOException, SAXException, ParserConfigurationException { setup(url); }
	public VxmlP( final InputStream in ) throws IOException, SAXException, ParserConfigurationException { setup(in); }
	public VxmlP( final InputSource is ) throws IOException, SAXException, ParserConfigurationException { setup(is); }
	public VxmlP( final Reader reader ) throws IOException, SAXException, ParserConfigurationException { setup(reader); }
	/**
	 * Copy step used by clone: it takes lang and replaces this node's children with clones of the
	 * source's children, so the two trees share no child objects. The source's namespace context
	 * and xmlElement are not copied.
	 */
	public void setup( VxmlP source )
	{
		lang_ = source.lang_;
		content_.clear();
		// Each clone is added through addContent, so its parent link points at this node and not
		// at the source.
		for ( int i = 0, size = source.content_.size() ; i < size ; i++ )
			addContent((IVxmlPMixed)source.getContent(i).clone());
	}
	public void setup( final Document doc )
	{
		setup(doc.getDocumentElement());
	}
	public void setup( final Element element )
	{
		init(element);
	}
	public void setup( final RStack stack )
	{
		init(stack.popElement());
	}
	/**
	 * Fills this node from a DOM element: it records the element, declares its namespaces and
	 * reads lang (absent gives whatever URelaxer returns for a missing attribute). It then wraps
	 * the children in a fresh RStack and turns them into content nodes.
	 */
	private void init( final Element element )
	{
		xmlElement = element;
		RStack stack = new RStack(element);
		rNSContext_.declareNamespace(element);
		lang_ = URelaxer.getAttributePropertyAsString(element, "lang");
		// Clearing first means calling setup again on the same object replaces the old children
		// instead of appending to them.
		content_.clear();
		// Candidates are tried in a fixed order and the first whose isMatch accepts the stack
		// builds the next child, so text is always tried before any element kind. The loop
		// restarts after each match and ends only when no candidate matches, so it depends on each
		// child constructor taking its part off the shared stack.
		while(true)
		{
			if (RString.isMatch(stack))
			{
				addContent(new RString(stack));
				continue;
			}
			if (VxmlProsody.isMatch(stack))
			{
				addContent(new VxmlProsody(stack));
				continue;
			}
			if (VxmlAudio.isMatch(stack))
			{
				addContent(new VxmlAudio(stack));
				continue;
			}
			if (VxmlVoice.isMatch(stack))
			{
				addContent(new VxmlVoice(stack));
				continue;
			}
			if (VxmlEmotion.isMatch(stack))
			{
				addContent(new VxmlEmotion(stack));
				continue;
			}
			if (VxmlREGWORD.isMatch(stack))
			{
				addContent(new VxmlREGWORD(stack));
				continue;
			}
			if (VxmlCONTEXT.isMatch(stack))
			{
				addContent(new VxmlCONTEXT(stack));
				continue;
			}
			if (VxmlJVOICE.isMatch(stack))
			{
				addContent(new VxmlJVOICE(stack));
				continue;
			}
			if (VxmlBreak.isMatch(stack))
			{
				addContent(new VxmlBreak(stack));
				continue;
			}
			if (VxmlPhoneme.isMatch(stack))
			{
				addContent(new VxmlPhoneme(stack));
				continue;
			}
			if (VxmlSayAs.isMatch(stack))
			{
				addContent(new VxmlSayAs(stack));
				continue;
			}
			if (VxmlLANG.isMatch(stack))
			{
				addContent(new VxmlLANG(stack));
				continue;
			}
			if (VxmlPITCH.isMatch(stack))
			{
				addContent(new VxmlPITCH(stack));
				continue;
			}
			if (VxmlPRON.isMatch(stack))
			{
				addContent(new VxmlPRON(stack));
				continue;
			}
			if (VxmlRATE.isMatch(stack))
			{
				addContent(new VxmlRATE(stack));
				continue;
			}
			if (VxmlEmphasis.isMatch(stack))
			{
				addContent(new VxmlEmphasis(stack));
				continue;
			}
			if (VxmlSentence.isMatch(stack))
			{
				addContent(new VxmlSentence(stack));
				continue;
			}
			if (VxmlS.isMatch(stack))
			{
				addContent(new VxmlS(stack));
				continue;
			}
			if (VxmlVOLUME.isMatch(stack))
			{
				addContent(new VxmlVOLUME(stack));
				continue;
			}
			if (VxmlValue.isMatch(stack))
			{
				addContent(new VxmlValue(stack));
				continue;
			}
			if (VxmlMark.isMatch(stack))
			{
				addContent(new VxmlMark(stack));
				continue;
			}
			if (VxmlBOOKMARK.isMatch(stack))
			{
				addContent(new VxmlBOOKMARK(stack));
				continue;
			}
			if (VxmlPARTOFSP.isMatch(stack))
			{
				addContent(new VxmlPARTOFSP(stack));
				continue;
			}
			if (VxmlSILENCE.isMatch(stack))
			{
				addContent(new VxmlSILENCE(stack));
				continue;
			}
			if (VxmlSPEECH.isMatch(stack))
			{
				addContent(new VxmlSPEECH(stack));
				continue;
			}
			if (VxmlEnumerate.isMatch(stack))
			{
				addContent(new VxmlEnumerate(stack));
				continue;
			}
			if (VxmlEMPH.isMatch(stack))
			{
				addContent(new VxmlEMPH(stack));
				continue;
			}
			if (VxmlRESET.isMatch(stack))
			{
				addContent(new VxmlRESET(stack));
				continue;
			}
			if (VxmlSPELL.isMatch(stack))
			{
				addContent(new VxmlSPELL(stack));
				continue;
			}
			// Children that match nothing are left on the stack unread; unlike isMatch, init does
			// not require the stack to be empty.
			break;
		}
	}
	/**
	 * Deep copy through the copy constructor; the copy starts with no parent link and its own
	 * namespace context.
	 */
	public Object clone()
	{
		return new VxmlP(this);
	}
	/**
	 * Builds a DOM element in the document that owns parent, or in parent itself when parent is a
	 * Document. It adds lang only when set, lets every child append itself in list order, and
	 * attaches the finished element to parent last.
	 */
	public void makeElement( Node parent )
	{
		Document doc;
		if ( parent instanceof Document )
			doc = (Document)parent;
		else
			doc = parent.getOwnerDocument();
		Element element = doc.createElementNS("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "p");
		rNSContext_.setupNamespace(element);
		if ( lang_ != null )
			URelaxer.setAttributePropertyByString(element, "lang", lang_);
		for ( int i = 0, size = content_.size() ; i < size ; i++ )
		{
			IVxmlPMixed value = (IVxmlPMixed)content_.get(i);
			value.makeElement(element);
		}
		parent.appendChild(element);
	}
	/**
	 * All parsing overloads funnel into one chain: File becomes URL, every source becomes a
	 * Document through UJAXP.getDocument, and the Document's root element goes to init.
	 */
	public void setup( final File file ) throws IOException, SAXException, ParserConfigurationException
	{
		setup(file.toURL());
	}
	public void setup( final String uri ) throws IOException, SAXException, ParserConfigurationException
	{
		setup(UJAXP.getDocument(uri, UJAXP.FLAG_NAMESPACE_AWARE));
	}
	public void setup( final URL url ) throws IOException, SAXException, ParserConfigurationException
	{
		setup(UJAXP.getDocument(url, UJAXP.FLAG_NAMESPACE_AWARE));
	}
	public void setup( final InputStream in ) throws IOException, SAXException, ParserConfigurationException
	{
		setup(UJAXP.getDocument(in, UJAXP.FLAG_NAMESPACE_AWARE));
	}
	public void setup( final InputSource is ) throws IOException, SAXException, ParserConfigurationException
	{
		setup(UJAXP.getDocument(is, UJAXP.FLAG_NAMESPACE_AWARE));
	}
	public void setup( final Reader reader ) throws IOException, SAXException, ParserConfigurationException
	{
		setup(UJAXP.getDocument(reader, UJAXP.FLAG_NAMESPACE_AWARE));
	}
	/**
	 * Creates a fresh Document and makes this paragraph its root element through makeElement.
	 */
	public Document makeDocument() throws ParserConfigurationException
	{
		Document doc = UJAXP.makeDocument();
		makeElement(doc);
		return doc;
	}
	/**
	 * String and Node conveniences wrap the value in an RString, so each adds or sets a single
	 * text child.
	 */
	public void setContent(String value){ setContent(new RString(value)); }
	public void addContent(String value){ addContent(new RString(value)); }
	public void setContentByString(String value){ setContent(new RString(value)); }
	public void addContentByString(String value){ addContent(new RString(value)); }
	public void setContent(Node value){ setContent(new RString(value)); }
	public void addContent(Node value){ addContent(new RString(value)); }
	public RNSContext rGetRNSContext(){ return rNSContext_; }
	public void rSetRNSContext( RNSContext rNSContext ){ rNSContext_ = rNSContext; }
	public String getLang(){ return lang_; }
	public void setLang( String lang ){ lang_ = lang; }
	/**
	 * Returns a new array; replacing entries in it does not change this node's list.
	 */
	public IVxmlPMixed[] getContent()
	{
		IVxmlPMixed[] array = new IVxmlPMixed[content_.size()];
		return (IVxmlPMixed[])content_.toArray(array);
	}
	/**
	 * Replaces all children and sets this node as each one's parent; a null entry in the array
	 * fails in the second loop after the list has already been filled.
	 */
	public void setContent( IVxmlPMixed[] content )
	{
		content_.clear();
		for ( int i = 0 ; i < content.length ; i++ )
			addContent(content[i]);
		for ( int i = 0 ; i < content.length ; i++ )
			content[i].rSetParentRNode(this);
	}
	/**
	 * Leaves exactly one entry, which may be null.
	 */
	public void setContent( IVxmlPMixed content )
	{
		content_.clear();
		addContent(content);
		if ( content != null )
			content.rSetParentRNode(this);
	}
	/**
	 * Appends and claims the child by setting its parent link; null is stored but gets no parent
	 * link.
	 */
	public void addContent( IVxmlPMixed content )
	{
		content_.add(content);
		if ( content != null )
			content.rSetParentRNode(this);
	}
	public void addContent( IVxmlPMixed[] content )
	{
		for ( int i = 0 ; i < content.length ; i++ )
			addContent(content[i]);
		for ( int i = 0 ; i < content.length ; i++ )
			content[i].rSetParentRNode(this);
	}
	public int sizeContent()
	{
		return content_.size();
	}
	public IVxmlPMixed getContent( int index )
	{
		return (IVxmlPMixed)content_.get(index);
	}
	/**
	 * Overwrites in place; the child that was replaced keeps its old parent link.
	 */
	public void setContent( int index, IVxmlPMixed content )
	{
		content_.set(index,content);
		if ( content != null )
			content.rSetParentRNode(this);
	}
	public void addContent( int index, IVxmlPMixed content )
	{
		content_.add(index,content);
		if ( content != null )
			content.rSetParentRNode(this);
	}
	/**
	 * Both remove overloads and clearContent only change the list and leave the removed children's
	 * parent links as they were.
	 */
	public void removeContent( int index )
	{
		content_.remove(index);
	}
	public void removeContent( IVxmlPMixed content )
	{
		content_.remove(content);
	}
	public void clearContent()
	{
		content_.clear();
	}
	public Element rGetElement(){ return xmlElement; }
	/**
	 * Serializes this paragraph as a whole document. The document flag is on only while writing,
	 * and finally turns it off even when writing throws, so later calls that write this node as a
	 * child run with the flag off.
	 */
	public String makeTextDocument()
	{
		StringBuffer buffer = new StringBuffer();
		rNSContext_.setDocument(true);
		try { makeTextElement(buffer); } finally { rNSContext_.setDocument(false); }
		return new String(buffer);
	}
	/**
	 * Writes the start tag with the prefix mapped to the paragraph namespace and its namespace
	 * mappings, then lang escaped for double quotes. Before closing the start tag, each child may
	 * add attributes through makeTextAttribute; only then does each child write its body, in the
	 * same list order, followed by the end tag. For example, with two children the calls run
	 * attribute(1), attribute(2), then element(1), element(2).
	 */
	public void makeTextElement( StringBuffer buffer )
	{
		String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
		buffer.append("<");
		URelaxer.makeQName(prefix, "p", buffer);
		rNSContext_.makeNSMappings(buffer);
		if(lang_!=null)
		{
			buffer.append(" ");
			buffer.append("lang");
			buffer.append("=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getLang())));
			buffer.append("\"");
		}
		for ( int i = 0, size = content_.size() ; i < size ; i++ )
		{
			IVxmlPMixed value = (IVxmlPMixed)content_.get(i);
			value.makeTextAttribute(buffer);
		}
		buffer.append(">");
		for ( int i = 0, size = content_.size() ; i < size ; i++ )
		{
			IVxmlPMixed value = (IVxmlPMixed)content_.get(i);
			value.makeTextElement(buffer);
		}
		buffer.append("</");
		URelaxer.makeQName(prefix, "p", buffer);
		buffer.append(">");
	}
	/**
	 * Same output order as the StringBuffer version; write errors from the Writer or from any
	 * child reach the caller as IOException.
	 */
	public void makeTextElement( Writer buffer ) throws IOException
	{
		String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
		buffer.write("<");
		URelaxer.makeQName(prefix, "p", buffer);
		rNSContext_.makeNSMappings(buffer);
		if(lang_!=null)
		{
			buffer.write(" ");
			buffer.write("lang");
			buffer.write("=\"");
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getLang())));
			buffer.write("\"");
		}
		for ( int i = 0, size = content_.size() ; i < size ; i++ )
		{
			IVxmlPMixed value = (IVxmlPMixed)content_.get(i);
			value.makeTextAttribute(buffer);
		}
		buffer.write(">");
		for ( int i = 0, size = content_.size() ; i < size ; i++ )
		{
			IVxmlPMixed value = (IVxmlPMixed)content_.get(i);
			value.makeTextElement(buffer);
		}
		buffer.write("</");
		URelaxer.makeQName(prefix, "p", buffer);
		buffer.write(">");
	}
	/**
	 * Same output order again; PrintWriter reports write errors through its own error state and
	 * does not throw them.
	 */
	public void makeTextElement( PrintWriter buffer )
	{
		String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
		buffer.print("<");
		URelaxer.makeQName(prefix, "p", buffer);
		rNSContext_.makeNSMappings(buffer);
		if(lang_!=null)
		{
			buffer.print(" ");
			buffer.print("lang");
			buffer.print("=\"");
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getLang())));
			buffer.print("\"");
		}
		for ( int i = 0, size = content_.size() ; i < size ; i++ )
		{
			IVxmlPMixed value = (IVxmlPMixed)content_.get(i);
			value.makeTextAttribute(buffer);
		}
		buffer.print(">");
		for ( int i = 0, size = content_.size() ; i < size ; i++ )
		{
			IVxmlPMixed value = (IVxmlPMixed)content_.get(i);
			value.makeTextElement(buffer);
		}
		buffer.print("</");
		URelaxer.makeQName(prefix, "p", buffer);
		buffer.print(">");
	}
	/**
	 * A paragraph adds nothing to its parent's start tag; its lang goes on its own start tag. All
	 * three overloads are empty.
	 */
	public void makeTextAttribute( StringBuffer buffer )
	{
	}
	public void makeTextAttribute( Writer buffer ) throws IOException
	{
	}
	public void makeTextAttribute( PrintWriter buffer )
	{
	}
	public String getLangAsString(){ return URelaxer.getString(getLang()); }
	public void setLangByString(String string){ setLang(string); }
	/**
	 * Returns the markup text; if serializing throws any exception, it falls back to
	 * Object.toString.
	 */
	public String toString()
	{
		try { return makeTextDocument(); } catch(Exception e) { }
		return super.toString();
	}
	/**
	 * Visitor hooks: enter returns the visitor's answer and leave just tells the visitor; this
	 * class does not walk the children itself.
	 */
	public boolean enter( IRVisitor visitor )
	{
		return visitor.enter(this);
	}
	public void leave( IRVisitor visitor )
	{
		visitor.leave(this);
	}
	/**
	 * Set by whichever container adds this node; this class never resets it.
	 */
	private IRNode parentRNode_;
	public IRNode rGetParentRNode()
	{
		return parentRNode_;
	}
	public void rSetParentRNode( IRNode parentRNode )
	{
		parentRNode_ = parentRNode;
	}
	/**
	 * Exposes the children, in list order, as the tree nodes below this one; the array is built
	 * from a copy of the list.
	 */
	public IRNode[] rGetRNodes()
	{
		List classNodes = new ArrayList();
		classNodes.addAll(content_);
		IRNode[] nodes = new IRNode[classNodes.size()];
		return (IRNode[])classNodes.toArray(nodes);
	}
	// static method
	public static boolean isMatch( final Element element )
	{
		// Answers whether an element can be read as a paragraph without changing any caller's
		// state. It checks the element's name and namespace, then consumes its children from a
		// private stack: one optional leading text match, then repeated hungry matches of the
		// element kinds in the same order as init.
		if ( ! URelaxer2.isTargetElement(element, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "p") )
			return false;
		RStack target = new RStack(element);
		boolean $match$ = false;
		// This text test comes once before the loop and is not repeated inside it.
		if (RString.isMatch(target))
		{
			$match$ = true;
		}
		while(true)
		{
			if(VxmlProsody.isMatchHungry(target))
			{
				$match$ = true;
				continue;
			}
			if(VxmlAudio.isMatchHungry(target))
			{
				$match$ = true;
				continue;
			}
			if(VxmlVoice.isMatchHungry(target))
			{
				$match$ = true;
				continue;
			}
			if(VxmlEmotion.isMatchHungry(target))
			{
				$match$ = true;
				continue;
			}
			if(VxmlREGWORD.isMatchHungry(target))
			{
				$match$ = true;
				continue;
			}
			if(VxmlCONTEXT.isMatchHungry(target))
			{
				$match$ = true;
				continue;
			}
			if(VxmlJVOICE.isMatchHungry(target))
			{
				$match$ = true;
				continue;
			}
			if(VxmlBreak.isMatchHungry(target))
			{
				$match$ = true;
				continue;
			}
			if(VxmlPhoneme.isMatchHungry(target))
			{
				$match$ = true;
				continue;
			}
			if(VxmlSayAs.isMatchHungry(target))
			{
				$match$ = true;
				continue;
			}
			if(VxmlLANG.isMatchHungry(target))
			{
				$match$ = true;
				continue;
			}
			if(VxmlPITCH.isMatchHungry(target))
			{
				$match$ = true;
				continue;
			}
			if(VxmlPRON.isMatchHungry(target))
			{
				$match$ = true;
				continue;
			}
			if(VxmlRATE.isMatchHungry(target))
			{
				$match$ = true;
				continue;
			}
			if(VxmlEmphasis.isMatchHungry(target))
			{
				$match$ = true;
				continue;
			}
			if(VxmlSentence.isMatchHungry(target))
			{
				$match$ = true;
				continue;
			}
			if(VxmlS.isMatchHungry(target))
			{
				$match$ = true;
				continue;
			}
			if(VxmlVOLUME.isMatchHungry(target))
			{
				$match$ = true;
				continue;
			}
			if(VxmlValue.isMatchHungry(target))
			{
				$match$ = true;
				continue;
			}
			if(VxmlMark.isMatchHungry(target))
			{
				$match$ = true;
				continue;
			}
			if(VxmlBOOKMARK.isMatchHungry(target))
			{
				$match$ = true;
				continue;
			}
			if(VxmlPARTOFSP.isMatchHungry(target))
			{
				$match$ = true;
				continue;
			}
			if(VxmlSILENCE.isMatchHungry(target))
			{
				$match$ = true;
				continue;
			}
			if(VxmlSPEECH.isMatchHungry(target))
			{
				$match$ = true;
				continue;
			}
			if(VxmlEnumerate.isMatchHungry(target))
			{
				$match$ = true;
				continue;
			}
			if(VxmlEMPH.isMatchHungry(target))
			{
				$match$ = true;
				continue;
			}
			if(VxmlRESET.isMatchHungry(target))
			{
				$match$ = true;
				continue;
			}
			if(VxmlSPELL.isMatchHungry(target))
			{
				$match$ = true;
				continue;
			}
			break;
		}
		// The element is accepted only when every child was consumed, so a single unknown child
		// rejects it; an element with no children passes.
		if ( ! target.isEmptyElement() )
			return false;
		return true;
	}
	/**
	 * Peeks without popping, so the caller's stack is unchanged; an empty stack gives false.
	 */
	public static boolean isMatch( final RStack stack )
	{
		Element element = stack.peekElement();
		if ( element == null )
			return false;
		return isMatch(element);
	}
	/**
	 * Like isMatch but pops the element when it matches, which is how an enclosing matcher moves
	 * past a paragraph child; on no match the stack is left unchanged.
	 */
	public static boolean isMatchHungry( final RStack stack )
	{
		Element element = stack.peekElement();
		if ( element == null )
			return false;
		if ( isMatch(element) )
		{
			stack.popElement();
			return true;
		}
		else
			return false;
	}
}
