package studio.daldefen.ottnavigator;

import unnamed.Clock;
import unnamed.SeekSteps;

/** Adds seek steps to a pending seek, as the live player's seek keys do. */
public final class SeekOffsetSteps {
    private SeekOffsetSteps() {
    }

    /** The pending seek moved by steps (negative goes back), asked for now; steps summing to zero give null. */
    public static SeekSteps step(SeekSteps offset, int steps) {
        int units = (offset != null ? offset.units : 0) + steps;
        return units == 0 ? null : new SeekSteps(units, System.currentTimeMillis() + Clock.offset);
    }
}
