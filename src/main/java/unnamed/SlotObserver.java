package unnamed;

/** Watches one slot of a SlotArray; its members are lost in this copy. */
public interface SlotObserver<T> {
}
