/*
 * Holds two arrays of the same fixed length, one for values and one for observers, tied to a
 * SlotOwner, plus a mutable index that starts at 0.
 */
package unnamed;

public final class SlotArray {
    public final SlotOwner builder;
    public final Object[] values;
    public final SlotObserver<Object>[] observers;
    public int index;

    public SlotArray(SlotOwner builder, int size) {
        this.builder = builder;
        this.values = new Object[size];
        this.observers = new SlotObserver[size];
    }
}
