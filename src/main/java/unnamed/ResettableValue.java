package unnamed;

/** A value that an account's reset puts back to its start (ActionDispatcher2 kind 2). */
public interface ResettableValue {
    void reset();
}
