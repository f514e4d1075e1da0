/*
 * Declares the callbacks for walking the vxml20 node tree: each node type gets an enter method
 * that returns a boolean and a leave method that returns nothing. All of them are overloads of
 * just two names, and Java picks among overloads from the argument's compile-time type. So a call
 * lands on a specific method only when the argument is typed as that node class, for example when
 * a node class passes this. No fields or shared state are declared; whatever state a walk needs
 * belongs to the implementing class.
 */
package renrilio.relaxer.vxml20;

/**
 * Every method is abstract with no default body, so an implementing class must supply all of the
 * pairs. Adding a node type here makes each existing implementer fail to compile until it adds the
 * new enter and leave.
 */
public interface IRVisitor
{
    /**
     * Nothing in this interface makes leave follow enter for the same node, or says what the
     * boolean from enter changes; the caller that invokes these methods decides both.
     */
    public boolean enter(VxmlVxml node);
    public void leave(VxmlVxml node);

    public boolean enter(VxmlForm node);
    public void leave(VxmlForm node);

    public boolean enter(VxmlBlock node);
    public void leave(VxmlBlock node);

    public boolean enter(VxmlInitial node);
    public void leave(VxmlInitial node);

    public boolean enter(VxmlField node);
    public void leave(VxmlField node);

    public boolean enter(VxmlOption node);
    public void leave(VxmlOption node);

    public boolean enter(VxmlTransfer node);
    public void leave(VxmlTransfer node);

    public boolean enter(VxmlRecord node);
    public void leave(VxmlRecord node);

    public boolean enter(VxmlSubdialog node);
    public void leave(VxmlSubdialog node);

    public boolean enter(VxmlObject node);
    public void leave(VxmlObject node);

    public boolean enter(VxmlFilled node);
    public void leave(VxmlFilled node);

    public boolean enter(VxmlParam node);
    public void leave(VxmlParam node);

    public boolean enter(VxmlMeta node);
    public void leave(VxmlMeta node);

    public boolean enter(VxmlMenu node);
    public void leave(VxmlMenu node);

    public boolean enter(VxmlProperty node);
    public void leave(VxmlProperty node);

    public boolean enter(VxmlError node);
    public void leave(VxmlError node);

    public boolean enter(VxmlNomatch node);
    public void leave(VxmlNomatch node);

    public boolean enter(VxmlHelp node);
    public void leave(VxmlHelp node);

    public boolean enter(VxmlNoinput node);
    public void leave(VxmlNoinput node);

    public boolean enter(VxmlCatch node);
    public void leave(VxmlCatch node);

    public boolean enter(VxmlIf node);
    public void leave(VxmlIf node);

    public boolean enter(VxmlElse node);
    public void leave(VxmlElse node);

    public boolean enter(VxmlReprompt node);
    public void leave(VxmlReprompt node);

    public boolean enter(VxmlDisconnect node);
    public void leave(VxmlDisconnect node);

    /**
     * VxmlElseif sits apart from VxmlIf and VxmlElse in the declaration order, which has no effect
     * on which overload a call reaches; each of the three is a separate type with its own pair.
     */
    public boolean enter(VxmlElseif node);
    public void leave(VxmlElseif node);

    public boolean enter(VxmlClear node);
    public void leave(VxmlClear node);

    public boolean enter(VxmlVar node);
    public void leave(VxmlVar node);

    public boolean enter(VxmlReturn node);
    public void leave(VxmlReturn node);

    public boolean enter(VxmlExit node);
    public void leave(VxmlExit node);

    public boolean enter(VxmlAssign node);
    public void leave(VxmlAssign node);

    public boolean enter(VxmlThrow node);
    public void leave(VxmlThrow node);

    public boolean enter(VxmlGoto node);
    public void leave(VxmlGoto node);

    public boolean enter(VxmlSubmit node);
    public void leave(VxmlSubmit node);

    public boolean enter(VxmlPrompt node);
    public void leave(VxmlPrompt node);

    public boolean enter(VxmlAllOf node);
    public void leave(VxmlAllOf node);

    public boolean enter(VxmlMedia node);
    public void leave(VxmlMedia node);

    public boolean enter(VxmlLog node);
    public void leave(VxmlLog node);

    public boolean enter(VxmlNative node);
    public void leave(VxmlNative node);

    public boolean enter(VxmlChoice node);
    public void leave(VxmlChoice node);

    public boolean enter(VxmlProsody node);
    public void leave(VxmlProsody node);

    public boolean enter(VxmlAudio node);
    public void leave(VxmlAudio node);

    public boolean enter(VxmlVoice node);
    public void leave(VxmlVoice node);

    public boolean enter(VxmlEmotion node);
    public void leave(VxmlEmotion node);

    /**
     * VxmlJVOICE, VxmlCONTEXT and the other upper-case names are separate types like the rest,
     * each resolved to its own pair by the argument's declared type.
     */
    public boolean enter(VxmlJVOICE node);
    public void leave(VxmlJVOICE node);

    public boolean enter(VxmlCONTEXT node);
    public void leave(VxmlCONTEXT node);

    public boolean enter(VxmlPITCH node);
    public void leave(VxmlPITCH node);

    public boolean enter(VxmlParagraph node);
    public void leave(VxmlParagraph node);

    public boolean enter(VxmlEmphasis node);
    public void leave(VxmlEmphasis node);

    public boolean enter(VxmlLANG node);
    public void leave(VxmlLANG node);

    public boolean enter(VxmlS node);
    public void leave(VxmlS node);

    public boolean enter(VxmlPRON node);
    public void leave(VxmlPRON node);

    public boolean enter(VxmlP node);
    public void leave(VxmlP node);

    public boolean enter(VxmlRATE node);
    public void leave(VxmlRATE node);

    public boolean enter(VxmlSentence node);
    public void leave(VxmlSentence node);

    public boolean enter(VxmlPARTOFSP node);
    public void leave(VxmlPARTOFSP node);

    public boolean enter(VxmlVOLUME node);
    public void leave(VxmlVOLUME node);

    public boolean enter(VxmlEnumerate node);
    public void leave(VxmlEnumerate node);

    public boolean enter(VxmlSPELL node);
    public void leave(VxmlSPELL node);

    public boolean enter(VxmlSPEECH node);
    public void leave(VxmlSPEECH node);

    /**
     * VxmlEMPH and VxmlEmphasis are distinct parameter types, so logic placed in one of these
     * overloads is not reached by a call that passes the other type.
     */
    public boolean enter(VxmlEMPH node);
    public void leave(VxmlEMPH node);

    public boolean enter(VxmlRESET node);
    public void leave(VxmlRESET node);

    public boolean enter(VxmlSILENCE node);
    public void leave(VxmlSILENCE node);

    public boolean enter(VxmlBOOKMARK node);
    public void leave(VxmlBOOKMARK node);

    public boolean enter(VxmlMark node);
    public void leave(VxmlMark node);

    public boolean enter(VxmlValue node);
    public void leave(VxmlValue node);

    public boolean enter(VxmlSayAs node);
    public void leave(VxmlSayAs node);

    public boolean enter(VxmlPhoneme node);
    public void leave(VxmlPhoneme node);

    public boolean enter(VxmlBreak node);
    public void leave(VxmlBreak node);

    public boolean enter(VxmlREGWORD node);
    public void leave(VxmlREGWORD node);

    public boolean enter(VxmlScript node);
    public void leave(VxmlScript node);

    public boolean enter(VxmlLink node);
    public void leave(VxmlLink node);

    public boolean enter(VxmlGrammar node);
    public void leave(VxmlGrammar node);

    public boolean enter(VxmlLexicon node);
    public void leave(VxmlLexicon node);

    public boolean enter(VxmlRule node);
    public void leave(VxmlRule node);

    public boolean enter(VxmlExample node);
    public void leave(VxmlExample node);

    public boolean enter(VxmlItem node);
    public void leave(VxmlItem node);

    public boolean enter(VxmlTag node);
    public void leave(VxmlTag node);

    public boolean enter(VxmlOneOf node);
    public void leave(VxmlOneOf node);

    public boolean enter(VxmlToken node);
    public void leave(VxmlToken node);

    public boolean enter(VxmlRuleref node);
    public void leave(VxmlRuleref node);

    /**
     * VxmlMetaSrgs has its own pair separate from VxmlMeta, so a call passing a VxmlMetaSrgs
     * resolves to this pair and not to the VxmlMeta one.
     */
    public boolean enter(VxmlMetaSrgs node);
    public void leave(VxmlMetaSrgs node);

    public boolean enter(VxmlAlias node);
    public void leave(VxmlAlias node);

    /**
     * VxmlMedia, VxmlMediaRef and VxmlMediaMixed each get their own pair; a call resolves to
     * whichever one matches the argument's declared type.
     */
    public boolean enter(VxmlMediaRef node);
    public void leave(VxmlMediaRef node);

    public boolean enter(VxmlMediaMixed node);
    public void leave(VxmlMediaMixed node);

    /**
     * RString is the one parameter type here without the Vxml prefix, yet it is visited through
     * the same enter and leave pattern as the element types.
     */
    public boolean enter(RString node);
    public void leave(RString node);

}

// end of IRVisitor.java
