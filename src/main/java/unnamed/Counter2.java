package unnamed;

/** Mutable int cell shared with lambdas and callbacks. */
public final class Counter2 {
    public int value;
}
