package unnamed;

public final class IntPair {
    /**
     * The first integer of this pair.
     */
    public int first;
    /**
     * The second integer of this pair.
     */
    public int second;
}
