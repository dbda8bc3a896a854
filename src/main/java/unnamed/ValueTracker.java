/*
 * Records the latest pair of inputs and maps them onto primary and secondary, with the roles
 * reversed when swapped is set. Integer.MIN_VALUE marks an input as unset and leaves the matching
 * field unchanged. Every update stores both raw inputs and sets dirty.
 */
package unnamed;

public final class ValueTracker {
    public boolean dirty;
    public boolean swapped;
    public int primary;
    public int secondary;
    public int inputA;
    public int inputB;
    public int pendingA;
    public int pendingB;

    public final void update(int positive, int negative) {
        inputA = positive;
        inputB = negative;
        dirty = true;

        // Example: with swapped true, update(5, MIN_VALUE) sets secondary to 5 and keeps primary.
        if (swapped) {
            if (negative != Integer.MIN_VALUE) {
                primary = negative;
            }
            if (positive != Integer.MIN_VALUE) {
                secondary = positive;
            }
        } else {
            if (positive != Integer.MIN_VALUE) {
                primary = positive;
            }
            if (negative != Integer.MIN_VALUE) {
                secondary = negative;
            }
        }
    }
}
