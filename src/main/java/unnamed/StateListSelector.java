/*
 * Picks a CornerSize for a view state. stateSpecs and stateDrawables are parallel arrays, and only
 * the first stateCount entries of each are read. The first spec matching the state wins, then the
 * first spec that matches the wildcard state.
 */
package unnamed;

import android.util.StateSet;

public final class StateListSelector {
    public int stateCount;
    public CornerSize defaultState;
    public int[][] stateSpecs;
    public CornerSize[] stateDrawables;

    public final CornerSize selectState(int[] state) {
        int matchedIndex = -1;
        for (int i = 0; i < this.stateCount; i++) {
            if (StateSet.stateSetMatches(this.stateSpecs[i], state)) {
                matchedIndex = i;
                break;
            }
        }
        // Fall back to the first entry that matches any state.
        if (matchedIndex < 0) {
            int[] wildcardState = StateSet.WILD_CARD;
            for (int i = 0; i < this.stateCount; i++) {
                if (StateSet.stateSetMatches(this.stateSpecs[i], wildcardState)) {
                    matchedIndex = i;
                    break;
                }
            }
        }
        // When neither pass finds a match, defaultState is returned.
        return matchedIndex < 0 ? this.defaultState : this.stateDrawables[matchedIndex];
    }
}
