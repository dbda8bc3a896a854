/*
 * Two flags handed to every hint rule's predicate and text provider.
 */
package unnamed;

public final class HintParams {
    public final boolean compact;
    public final boolean verbose;

    public HintParams(boolean z, boolean z2) {
        this.compact = z;
        this.verbose = z2;
    }
}
