package unnamed;

/** A running count a line reader keeps (ParseCallbacks: the entries it has handed on). */
public final class CounterState {
    public int value;

    public CounterState(int value) {
        this.value = value;
    }
}
