/*
 * Holds one report button: its label, its action run with an Activity, and whether it is secondary
 * and so placed after Close.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.app.Activity;

public final class ReportButton {
    public final boolean secondary;
    public final String label;
    public final Function1<Activity, Unit> action;

    public ReportButton(String label, boolean secondary, Function1<? super Activity, Unit> action) {
        this.label = label;
        this.secondary = secondary;
        this.action = (Function1<Activity, Unit>) action;
    }
}
