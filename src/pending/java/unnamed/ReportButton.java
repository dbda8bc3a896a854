package unnamed;

import kotlin.Unit;

import android.app.Activity;

/**
 * Secondary buttons go after Close, the others before it.
 */
public final class ReportButton {
    public final boolean secondary;
    public final String label;
    public final Callback2<Activity, Unit> action;

    public ReportButton(String label, boolean secondary, Callback2<? super Activity, Unit> action) {
        this.label = label;
        this.secondary = secondary;
        // Unchecked cast. A callback accepting a supertype of Activity can still be called with an
        // Activity.
        this.action = (Callback2<Activity, Unit>) action;
    }
}
