package renrilio.relaxer.vxml20;

/**
 * A node that an IRVisitor can enter and leave.
 */
public interface IRVisitable {
    /**
     * Implementations hand themselves to the visitor's own enter and leave.
     */
    boolean enter(IRVisitor visitor);
    void leave(IRVisitor visitor);
}
