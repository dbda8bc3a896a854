/*
 * Holds what a password check for target needs: the input to match, the activity and the callback.
 * Its invoke takes the typed password, but its body throws IllegalStateException on every call, so
 * callback is never run from here.
 */
package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Checks the password typed for input and then runs callback for target (DispatchAction kind 4). */
public final class PasswordAction implements Function1 {
    public final String input;
    public final Activity activity;
    public final String target;
    public final Function0 callback;

    public PasswordAction(String input, Activity activity, String target, Function0 callback) {
        this.input = input;
        this.activity = activity;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object password) {
        throw new IllegalStateException("PasswordAction is lost in this copy");
    }
}
