/*
 * Binds a grammarout XML element, holding its text content and its name and dir attributes as
 * strings, and converts between that object and XML. Elements reach the object directly, through a
 * parsed document or source, or popped from an RStack, and each route ends in init, which keeps
 * the element and reads its three values. makeElement builds the matching DOM element, and the
 * makeTextElement overloads write it as markup text for a StringBuffer, a Writer or a PrintWriter,
 * which must all produce the same output. The static isMatch methods require both name and dir on
 * a grammarout element, and isMatchHungry pops a matching stack top.
 */
package renrilio.relaxer.pdoc;

public class PdocGrammarout
	implements java.io.Serializable, Cloneable, IPdocAddChoice
{
	 /**
	/* content character data.
	 */
	private String  content_;
	 /**
	/* attribute  name.
	 */
	private String  name_;
	 /**
	/* attribute  dir.
	 */
	private String  dir_;
	
	/**
	/* corresponding xml element.
	 */
	private org.w3c.dom.Element  xmlElement;
	
	/**
	 /* default constructor.
	 */
	public PdocGrammarout() 
	{
		super();
		// Starting name_ and dir_ as empty strings rather than null means a default object still
		// writes both attributes in makeElement and in the text output, unlike content_, which
		// stays null.
		name_ = "";
		dir_ = "";
	}
	
	/**
	/* copy constructor.
	 */
	public PdocGrammarout(final PdocGrammarout other) 
	{
		super();
		// Copies content, name and dir only; the copy's rGetElement() returns null because the
		// source element is not carried over.
		this.setup(other);

	}

	/**
	 /* constructor with rstack.
	 */
	public PdocGrammarout(final RStack stack) 
	{
		super();
		// Pops the stack's top element through setup(RStack), so the stack advances past this
		// grammarout; isMatch(stack) can test it first without consuming it.
		this.setup(stack);
	}

	/**
	 /* constructor with document.
	 */
	public PdocGrammarout(final org.w3c.dom.Document doc) 
	{
		super();
		// Reads the document's root element whatever its tag name; no grammarout check is made at
		// this point.
		this.setup(doc.getDocumentElement());
	}
	
	/**
	 /* constructor with element.
	 */
	public PdocGrammarout(final org.w3c.dom.Element element) 
	{
		super();
		this.setup(element);
	}
	/**
	 /* constructor from file.
	 */
	public PdocGrammarout(final java.io.File file)
		throws java.io.IOException, org.xml.sax.SAXException, 
		javax.xml.parsers.ParserConfigurationException
	{
		super();
		// Converts the file to a URL and parses it through the URL overload; parse and I/O
		// failures reach the caller as the declared exceptions.
		this.setup(file);
	}
	/**
	 /* constructor from uri.
	 */
	public PdocGrammarout(final String uri) 
		throws java.io.IOException, org.xml.sax.SAXException, 
		javax.xml.parsers.ParserConfigurationException
	{
		super();
		this.setup(uri);
	}
	/**
	 /* constructor from url.
	 */
	public PdocGrammarout(final java.net.URL url) 
		throws java.io.IOException, org.xml.sax.SAXException, 
		javax.xml.parsers.ParserConfigurationException
	{
		super();
		this.setup(url);
	}

	/**
	 /* constructor from input stream.
	 */
	public PdocGrammarout(final java.io.InputStream in) 
		throws java.io.IOException, org.xml.sax.SAXException, 
		javax.xml.parsers.ParserConfigurationException
	{
		super();
		this.setup(in);
	}

	/**
	 /* constructor from input source.
	 */
	public PdocGrammarout(final org.xml.sax.InputSource is) 
		throws java.io.IOException, org.xml.sax.SAXException, 
		javax.xml.parsers.ParserConfigurationException
	{
		super();
		this.setup(is);
	}

	/**
	 /* constructor from reader.
	 */
	public PdocGrammarout(final java.io.Reader reader) 
		throws java.io.IOException, org.xml.sax.SAXException, 
		javax.xml.parsers.ParserConfigurationException
	{
		super();
		this.setup(reader);
	}


	/**
	 /* setup object.
	 */
	public void setup(final PdocGrammarout src) 
	{
		// Sharing the immutable String references is enough for an independent copy; xmlElement
		// keeps its current value, null on a new object.
		this.content_ = src.content_;
		this.name_ = src.name_;
		this.dir_ = src.dir_;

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
		 // The element is removed from the stack before being read, leaving the stack one element
		 // shorter.
		 this.init(stack.popElement());
	}

	/**
	 * All element-based setup paths meet here; each call overwrites all three values, replacing
	 * the defaults set by the default constructor.
	 */
	private void init(final org.w3c.dom.Element element) 
	{
		// Stored so that rGetElement can return the element these values were read from.
		this.xmlElement = element;

		this.content_ = URelaxer.getElementPropertyAsString(element);
		this.name_ = URelaxer.getAttributePropertyAsString(element, "name");
		this.dir_ = URelaxer.getAttributePropertyAsString(element, "dir");

	}
	
	public Object clone()
	{
		// Goes through the copy constructor instead of Object.clone, so the clone has no
		// associated source element.
		return new PdocGrammarout(this);
	
	
	}
	
	public void makeElement(final org.w3c.dom.Node parent)
	{
		org.w3c.dom.Document doc = null;
		// A Document node has no owner document in the DOM, so it is used directly; for other
		// nodes the new element is created by their owner document.
		if (parent instanceof org.w3c.dom.Document) {
			doc = (org.w3c.dom.Document) parent;
		} else {
			doc = parent.getOwnerDocument();
		}
		org.w3c.dom.Element newElement = doc.createElement("grammarout");

		// Content is always set, and each attribute is added only when non-null, in the same order
		// as the text output: name, then dir.
		URelaxer.setElementPropertyByString(newElement, content_);
		if (this.name_ != null)
			URelaxer.setAttributePropertyByString(newElement, "name", name_);
		if (this.dir_ != null)
			URelaxer.setAttributePropertyByString(newElement, "dir", dir_);
		// Appended after existing children, so repeated calls add repeated grammarout elements to
		// the parent.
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
		// Parses the entire source and then reads its root element through setup(Document).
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
		// Because makeElement appends to the document node itself, the grammarout becomes the new
		// document's root element.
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
	/* return attribute  name.
	 */
	public String getName() {
		return(this.name_);
	}
	
	 /**
	/* set attribute  name.
	 */
	public void setName(final String name) {
		this.name_ = name;
	}
	 /**
	/* return attribute  dir.
	 */
	public String getDir() {
		return(this.dir_);
	}
	
	 /**
	/* set attribute  dir.
	 */
	public void setDir(final String dir) {
		this.dir_ = dir;
	}
	
	/**
	/* return corresponding xml element.
	 */
	public org.w3c.dom.Element rGetElement() {
		// Null unless this object was filled from an element through one of the element, document,
		// source or stack setup paths.
		return(this.xmlElement);
	}
	

   public String makeTextDocument()
   {
      StringBuffer buffer = new StringBuffer();
      // Builds the whole markup in a StringBuffer before turning it into a String, which is also
      // what toString returns.
      this.makeTextElement(buffer);
      return new String(buffer);
	}
	public void makeTextElement(final StringBuffer buffer)
	{
		buffer.append("<");
		buffer.append("grammarout");
		{
			// Each attribute is skipped only when its field is null; after the default constructor
			// both appear, giving <grammarout name="…" dir="…">…</grammarout>.
			if (this.name_ != null) {
			
				buffer.append(" name=\"");
				buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(this.getName())));
				buffer.append("\"");
			}
			// dir always follows name in the text output; keeping the three overloads in this same
			// order keeps their output identical.
			if (this.dir_ != null) {
			
				buffer.append(" dir=\"");
				buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(this.getDir())));
				buffer.append("\"");
			}
		}
		buffer.append(">");
		{
				// Content always sits between opening and closing tags; no self-closing form is
				// produced, even for empty content.
				buffer.append(URelaxer.escapeCharData(URelaxer.getString(this.getContent())));

		}
				
		buffer.append("</");
		buffer.append("grammarout");
		buffer.append(">");
	}

	public void makeTextElement(final java.io.Writer buffer) 
		throws java.io.IOException
	{
		buffer.write("<");
		buffer.write("grammarout");
		{
			if (this.name_ != null) {
			
				buffer.write(" name=\"");
				buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(this.getName())));
				buffer.write("\"");
			}
			if (this.dir_ != null) {
			
				buffer.write(" dir=\"");
				buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(this.getDir())));
				buffer.write("\"");
			}
		}
		// An IOException from the Writer propagates at the failing write, possibly after part of
		// the element has been written.
		buffer.write(">");
		{
				buffer.write(URelaxer.escapeCharData(URelaxer.getString(this.getContent())));

		}
				
		buffer.write("</");
		buffer.write("grammarout");
		buffer.write(">");
	}

	public void makeTextElement(final java.io.PrintWriter buffer) 
	{
		// PrintWriter swallows I/O errors, so failures here are visible only through checkError on
		// the writer.
		buffer.print("<");
		buffer.print("grammarout");
		{
			if (this.name_ != null) {
			
				buffer.print(" name=\"");
				buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(this.getName())));
				buffer.print("\"");
			}
			if (this.dir_ != null) {
			
				buffer.print(" dir=\"");
				buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(this.getDir())));
				buffer.print("\"");
			}
		}
		buffer.print(">");
		{
				buffer.print(URelaxer.escapeCharData(URelaxer.getString(this.getContent())));

		}
				
		buffer.print("</");
		buffer.print("grammarout");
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
	public String getNameAsString()
	{
			return URelaxer.getString(this.getName());
	}
	public String getDirAsString()
	{
			return URelaxer.getString(this.getDir());
	}
	
	public void setContentByString(final String string)
	{
		this.setContent(string);
	}
	public void setNameByString(final String string)
	{
		this.setName(string);
	}
	public void setDirByString(final String string)
	{
		this.setDir(string);
	}
	
   public String toString()
   {
      try {
         // Falls back to Object's identity string if building the markup throws anything.
         return this.makeTextDocument();
      } catch (Exception e) {}

      return super.toString();
   }
   
   public static boolean isMatch(final org.w3c.dom.Element element)
   {
   		// Rejects any element whose tag is not grammarout before looking at attributes.
   		if (!URelaxer.isTargetElement(element, "grammarout")) { return false; }
   		RStack target = new RStack(element);

		boolean have = false;

		have = false;

		// A missing name attribute fails the match at once, so dir is checked only after name
		// passes.
		if (!URelaxer.hasAttributeHungry(target, "name")) { return false; }
		have = true;
		if (!URelaxer.hasAttributeHungry(target, "dir")) { return false; }
		have = true;

		// The emptiness test runs on the same target that the attribute checks above have already
		// worked on.
		if (!target.isEmptyElement()) { return false; }

    	return true;

   }

   public static boolean isMatch(final RStack stack)
   {
       // Looks at the top element without removing it; an empty stack, seen as a null top, gives
       // false.
       org.w3c.dom.Element element = stack.peekElement();
       if (element == null) { return false; }
       return PdocGrammarout.isMatch(element);
   }

   public static boolean isMatchHungry(final RStack stack)
   {
       org.w3c.dom.Element element = stack.peekElement();
       if (element == null) { return false; }
       if (PdocGrammarout.isMatch(element)) {
	   	   // Removes the element only when it matched, so a failed test leaves the stack exactly
	   	   // as it was.
	   	   stack.popElement();
		   return true;
		}
       return false;
   }

}
