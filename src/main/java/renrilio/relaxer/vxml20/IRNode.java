package renrilio.relaxer.vxml20;

/**
 * A node of the bound tree: its parent link and its child nodes.
 */
public interface IRNode {
    IRNode rGetParentRNode();
    void rSetParentRNode(IRNode parent);
    /**
     * Direct children only; leaves return an empty array.
     */
    IRNode[] rGetRNodes();
}
