package unnamed;

/** An object whose state can be copied out and restored. */
public interface CopyableState {
    CopyableState copy();

    void copyFrom(CopyableState other);
}
