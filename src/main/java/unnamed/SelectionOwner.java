package unnamed;

/**
 * The holder of a selection list that the "invert selection" item (SwitchFunctionAlt kind 6,
 * IndexedAction kind 7) acts on; nothing in this copy makes one, and its members are lost.
 */
public final class SelectionOwner {
}
