/*
 * Captures eight launch arguments when built. On invoke it hands them unchanged to
 * PlayerStarter.open, adding a true flag and the constant 512, then returns Unit as Function0
 * requires.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;

import java.util.Map;

import studio.daldefen.ottnavigator.ui.Bread;

/**
 * Holds the launch arguments so the launch can run later as a Function0. The viewGroup field
 * carries the long argument.
 */
public final class ActionRunnable7 implements Function0 {
    public final Activity activity;
    public final boolean enabled;
    public final Map extras;
    public final int mode;
    public final Bread source;
    public final MediaTrack2 target;
    public final Channel2 tracker;
    public final long viewGroup;

    /**
     * Parameters are stored in the order activity, mode, tracker, target, source, viewGroup,
     * extras and enabled, and invoke passes them on in that same order.
     */
    public ActionRunnable7(final Activity activity, final int i, final Channel2 channel2, final MediaTrack2 mediaTrack2, final Bread bread, final long j, final Map map, final boolean z) {
        this.activity = activity;
        this.mode = i;
        this.tracker = channel2;
        this.target = mediaTrack2;
        this.source = bread;
        this.viewGroup = j;
        this.extras = map;
        this.enabled = z;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        PlayerStarter.open(activity, this.mode, this.tracker, this.target, this.source, this.viewGroup, this.extras, this.enabled, true, 512);
        return Unit.INSTANCE;
    }
}
