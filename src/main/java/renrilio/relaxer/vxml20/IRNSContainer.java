package renrilio.relaxer.vxml20;

/**
 * A node that holds the namespace context used to write its element.
 */
public interface IRNSContainer {
    RNSContext rGetRNSContext();
    /**
     * Replaces the context; later writes of this element use the new one.
     */
    void rSetRNSContext(RNSContext context);
}
