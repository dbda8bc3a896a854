package unnamed;

import kotlin.Unit;

/**
 * Runs once the ad of a slot is on screen: the slot may show its next ad.
 */
public final class ShownCallback implements Function0<Unit> {
    public final int index;
    public final AdType slot;

    public ShownCallback(int index, AdType slot) {
        this.index = index;
        this.slot = slot;
    }

    @Override
    public Unit invoke() {
        AdShowGate.shownFlags[this.index] = false;
        return Unit.INSTANCE;
    }
}
