/*
 * Mutable cursor that starts with no current item (index -1) and a count of zero.
 */
package unnamed;

public final class PositionState {
    public int currentIndex;
    public int count;

    public PositionState() {
        this.currentIndex = -1;
        this.count = 0;
    }
}
