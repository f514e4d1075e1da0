/*
 * Binds a log XML element, holding its text content and an optional with attribute as strings, and
 * converts between that object and XML. Construction from an element, a document, a parsed source
 * or an RStack top always ends in init, which keeps the element and reads its text and with value.
 * Output goes into a DOM tree through makeElement or out as text through the three makeTextElement
 * overloads, which write the same markup. The static isMatch methods check a candidate element or
 * stack top, and isMatchHungry pops it when it matches.
 */
package renrilio.relaxer.pdoc;

public class PdocLog
	implements java.io.Serializable, Cloneable, IPdocAddChoice
{
	 /**
	/* content character data.
	 */
	private String  content_;
	 /**
	/* attribute  with.
	 */
	private String  with_;
	
	/**
	/* corresponding xml element.
	 */
	private org.w3c.dom.Element  xmlElement;
	
	/**
	 /* default constructor.
	 */
	public PdocLog() 
	{
		// Leaves every field null, so a fresh object writes no with attribute until setWith is
		// called.
		super();
	}
	
	/**
	/* copy constructor.
	 */
	public PdocLog(final PdocLog other) 
	{
		super();
		// Copies only content and with, so the copy's rGetElement() returns null.
		this.setup(other);

	}

	/**
	 /* constructor with rstack.
	 */
	public PdocLog(final RStack stack) 
	{
		super();
		// setup(RStack) pops the top element, so building from a stack consumes it; isMatch(stack)
		// only peeks and can be used to test first.
		this.setup(stack);
	}

	/**
	 /* constructor with document.
	 */
	public PdocLog(final org.w3c.dom.Document doc) 
	{
		super();
		// Reads the root element of the document with no tag-name check; isMatch is where the log
		// tag is confirmed.
		this.setup(doc.getDocumentElement());
	}
	
	/**
	 /* constructor with element.
	 */
	public PdocLog(final org.w3c.dom.Element element) 
	{
		super();
		this.setup(element);
	}
	/**
	 /* constructor from file.
	 */
	public PdocLog(final java.io.File file)
		throws java.io.IOException, org.xml.sax.SAXException, 
		javax.xml.parsers.ParserConfigurationException
	{
		super();
		// Goes through the URL overload after converting the file; I/O and parse failures
		// propagate as the declared exceptions.
		this.setup(file);
	}
	/**
	 /* constructor from uri.
	 */
	public PdocLog(final String uri) 
		throws java.io.IOException, org.xml.sax.SAXException, 
		javax.xml.parsers.ParserConfigurationException
	{
		super();
		this.setup(uri);
	}
	/**
	 /* constructor from url.
	 */
	public PdocLog(final java.net.URL url) 
		throws java.io.IOException, org.xml.sax.SAXException, 
		javax.xml.parsers.ParserConfigurationException
	{
		super();
		this.setup(url);
	}

	/**
	 /* constructor from input stream.
	 */
	public PdocLog(final java.io.InputStream in) 
		throws java.io.IOException, org.xml.sax.SAXException, 
		javax.xml.parsers.ParserConfigurationException
	{
		super();
		this.setup(in);
	}

	/**
	 /* constructor from input source.
	 */
	public PdocLog(final org.xml.sax.InputSource is) 
		throws java.io.IOException, org.xml.sax.SAXException, 
		javax.xml.parsers.ParserConfigurationException
	{
		super();
		this.setup(is);
	}

	/**
	 /* constructor from reader.
	 */
	public PdocLog(final java.io.Reader reader) 
		throws java.io.IOException, org.xml.sax.SAXException, 
		javax.xml.parsers.ParserConfigurationException
	{
		super();
		this.setup(reader);
	}


	/**
	 /* setup object.
	 */
	public void setup(final PdocLog src) 
	{
		// Sharing the immutable strings makes an independent copy; xmlElement is not touched and
		// stays null on a new copy.
		this.content_ = src.content_;
		this.with_ = src.with_;

	}
	/**
	 /* setup object with document.
	 */
	public void setup(final org.w3c.dom.Document doc) 
	{
		this.setup(doc.getDocumentElement());
	}
	
	/**
	 /* setup object with element.
	 */
	public void setup(final org.w3c.dom.Element element) 
	{
		this.init(element);
	}

	/**
	 /* setup object with rstack.
	 */

	public void setup(final RStack stack) {
		 // The stack loses its top element before init reads it.
		 this.init(stack.popElement());
	}

	/**
	 * Each element-based setup path ends here; each call overwrites content_ and with_, so a
	 * second setup replaces the earlier values.
	 */
	private void init(final org.w3c.dom.Element element) 
	{
		// Kept for rGetElement, which returns the element these values came from.
		this.xmlElement = element;

		this.content_ = URelaxer.getElementPropertyAsString(element);
		this.with_ = URelaxer.getAttributePropertyAsString(element, "with");

	}
	
	public Object clone()
	{
		// Built through the copy constructor rather than Object.clone, so the clone carries no
		// source element.
		return new PdocLog(this);
	
	
	}
	
	public void makeElement(final org.w3c.dom.Node parent)
	{
		org.w3c.dom.Document doc = null;
		// The DOM returns null from getOwnerDocument on a Document, so a Document parent creates
		// the element itself; any other parent lends its owner document.
		if (parent instanceof org.w3c.dom.Document) {
			doc = (org.w3c.dom.Document) parent;
		} else {
			doc = parent.getOwnerDocument();
		}
		org.w3c.dom.Element newElement = doc.createElement("log");

		// Content is always set, and with is added only when non-null, matching the text output.
		URelaxer.setElementPropertyByString(newElement, content_);
		if (this.with_ != null)
			URelaxer.setAttributePropertyByString(newElement, "with", with_);
		// Appends after any existing children, so calling it twice adds two log elements.
		parent.appendChild(newElement);
	}
	

	/**
	 /* setup from file.
	 */
	public void setup(final java.io.File file)
		throws java.io.IOException, org.xml.sax.SAXException, 
		javax.xml.parsers.ParserConfigurationException
	{
		this.setup(file.toURL());
	}
	/**
	 /* setup from uri.
	 */
	public void setup(final String uri)
		throws java.io.IOException, org.xml.sax.SAXException, 
		javax.xml.parsers.ParserConfigurationException
	{
		// Parses the whole source into a document and reads its root element through
		// setup(Document).
		this.setup(UJAXP.getDocument(uri, 0));
	}

	/**
	 /* setup from url.
	 */
	public void setup(final java.net.URL url)
		throws java.io.IOException, org.xml.sax.SAXException, 
		javax.xml.parsers.ParserConfigurationException
	{
		this.setup(UJAXP.getDocument(url, 0));
	}
	/**
	 /* setup from input stream.
	 */
	public void setup(final java.io.InputStream in)
		throws java.io.IOException, org.xml.sax.SAXException, 
		javax.xml.parsers.ParserConfigurationException
	{
		this.setup(UJAXP.getDocument(in, 0));
	}
	/**
	 /* setup from input source.
	 */
	public void setup(final org.xml.sax.InputSource is)
		throws java.io.IOException, org.xml.sax.SAXException, 
		javax.xml.parsers.ParserConfigurationException
	{
		this.setup(UJAXP.getDocument(is, 0));
	}
	/**
	 /* setup from reader.
	 */
	public void setup(final java.io.Reader reader)
		throws java.io.IOException, org.xml.sax.SAXException, 
		javax.xml.parsers.ParserConfigurationException
	{
		this.setup(UJAXP.getDocument(reader, 0));
	}

	/**
	 /* make document.
	 */
	public org.w3c.dom.Document makeDocument()
		throws javax.xml.parsers.ParserConfigurationException
	{
		// The log element becomes the root of the new document, because makeElement appends it to
		// the document node.
		org.w3c.dom.Document doc = UJAXP.makeDocument();
		this.makeElement(doc);
		return doc;
	}

	 /**
	/* return content character data.
	 */
	public String getContent() {
		return(this.content_);
	}
	
	 /**
	/* set content character data.
	 */
	public void setContent(final String content) {
		this.content_ = content;
	}
	 /**
	/* return attribute  with.
	 */
	public String getWith() {
		return(this.with_);
	}
	
	 /**
	/* set attribute  with.
	 */
	public void setWith(final String with) {
		this.with_ = with;
	}
	
	/**
	/* return corresponding xml element.
	 */
	public org.w3c.dom.Element rGetElement() {
		// Null for objects from the default or copy constructor, and otherwise the element last
		// given to init.
		return(this.xmlElement);
	}
	

   public String makeTextDocument()
   {
      StringBuffer buffer = new StringBuffer();
      // Collects the markup in a StringBuffer and returns it as a String; toString relies on this
      // method.
      this.makeTextElement(buffer);
      return new String(buffer);
	}
	public void makeTextElement(final StringBuffer buffer)
	{
		buffer.append("<");
		buffer.append("log");
		{
			// with appears only when non-null, so the output is <log with="…">…</log> or just
			// <log>…</log>.
			if (this.with_ != null) {
			
				buffer.append(" with=\"");
				buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(this.getWith())));
				buffer.append("\"");
			}
		}
		buffer.append(">");
		{
				// Content is always enclosed by opening and closing tags, with no self-closing
				// form even when it is empty.
				buffer.append(URelaxer.escapeCharData(URelaxer.getString(this.getContent())));

		}
				
		buffer.append("</");
		buffer.append("log");
		buffer.append(">");
	}

	public void makeTextElement(final java.io.Writer buffer) 
		throws java.io.IOException
	{
		// Same markup as the StringBuffer overload; an IOException from the writer propagates and
		// can leave the element half written.
		buffer.write("<");
		buffer.write("log");
		{
			if (this.with_ != null) {
			
				buffer.write(" with=\"");
				buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(this.getWith())));
				buffer.write("\"");
			}
		}
		buffer.write(">");
		{
				buffer.write(URelaxer.escapeCharData(URelaxer.getString(this.getContent())));

		}
				
		buffer.write("</");
		buffer.write("log");
		buffer.write(">");
	}

	public void makeTextElement(final java.io.PrintWriter buffer) 
	{
		// PrintWriter hides I/O errors, so callers must use checkError to detect a failed write.
		buffer.print("<");
		buffer.print("log");
		{
			if (this.with_ != null) {
			
				buffer.print(" with=\"");
				buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(this.getWith())));
				buffer.print("\"");
			}
		}
		buffer.print(">");
		{
				buffer.print(URelaxer.escapeCharData(URelaxer.getString(this.getContent())));

		}
				
		buffer.print("</");
		buffer.print("log");
		buffer.print(">");
	}
	
	public void makeTextAttribute(final StringBuffer buffer) {}
	public void makeTextAttribute(final java.io.Writer buffer) 
		throws java.io.IOException
		{}
	public void makeTextAttribute(final java.io.PrintWriter buffer) {}
	
	public String getContentAsString()
	{
			return URelaxer.getString(this.getContent());
	}
	public String getWithAsString()
	{
			return URelaxer.getString(this.getWith());
	}
	
	public void setContentByString(final String string)
	{
		this.setContent(string);
	}
	public void setWithByString(final String string)
	{
		this.setWith(string);
	}
	
   public String toString()
   {
      try {
         // Any exception while building the text is swallowed, and Object's identity string is
         // returned instead.
         return this.makeTextDocument();
      } catch (Exception e) {}

      return super.toString();
   }
   
   public static boolean isMatch(final org.w3c.dom.Element element)
   {
   		// Only the tag name and target.isEmptyElement() decide the result; the with attribute is
   		// not queried here.
   		if (!URelaxer.isTargetElement(element, "log")) { return false; }
   		RStack target = new RStack(element);

		if (!target.isEmptyElement()) { return false; }

    	return true;

   }

   public static boolean isMatch(final RStack stack)
   {
       // Peeks without popping, so the stack is left unchanged; a null top gives false.
       org.w3c.dom.Element element = stack.peekElement();
       if (element == null) { return false; }
       return PdocLog.isMatch(element);
   }

   public static boolean isMatchHungry(final RStack stack)
   {
       org.w3c.dom.Element element = stack.peekElement();
       if (element == null) { return false; }
       if (PdocLog.isMatch(element)) {
	   	   // Pops only after a successful match, so a failed test leaves the stack untouched.
	   	   stack.popElement();
		   return true;
		}
       return false;
   }

}
