package unnamed;

/**
 * Base of the state-flow copy MutableStateSlot: in the library it keeps the collectors' slots;
 * the copy uses none of its members, and their bodies are not in this copy.
 */
public abstract class StateFlowBase {
    /** kind: the number the merged base of the first commit took; it selects nothing here. */
    public StateFlowBase(int kind) {
    }
}
