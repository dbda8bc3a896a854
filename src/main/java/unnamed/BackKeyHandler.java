/*
 * Adapts a view key callback to the static ProvidersDialog.handleBackKey, handing it the same
 * BooleanRef on every call so that a flag can carry over from one key event to the next.
 */
package unnamed;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;

/** The providers screen's back icon keys: a D-pad left press and release closes the screen. */
public final class BackKeyHandler implements Function3<View, Integer, KeyEvent, Boolean> {
    public final Ref.BooleanRef pressed;
    public final ProvidersDialog dialog;
    public final Activity activity;

    public BackKeyHandler(Ref.BooleanRef pressed, ProvidersDialog dialog, Activity activity) {
        this.pressed = pressed;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final Boolean invoke(View view, Integer keyCode, KeyEvent event) {
        // The Boolean comes straight from handleBackKey, unchanged.
        return ProvidersDialog.handleBackKey(this.pressed, this.dialog, this.activity, keyCode, event);
    }
}
