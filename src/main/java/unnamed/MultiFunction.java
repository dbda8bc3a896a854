package unnamed;

import android.app.Activity;

import kotlin.Unit;

/**
 * Two-argument callbacks on one object. Kind 2 is the pick of the recently watched archive list
 * (BackgroundTask kind 13): the chosen programme of the channel plays from the archive over the
 * activity. Other kinds (NamedRuleSet's rule) are lost: they throw.
 */
public final class MultiFunction implements Function22 {
    public final int kind;
    public final Object target;

    public MultiFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 2:
                ActionHelper.playProgram((Activity) this.target, (Channel2) first, (MediaTrack2) second, null);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
