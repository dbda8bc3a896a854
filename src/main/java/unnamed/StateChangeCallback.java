/*
 * Callback that receives a new UrlComponents state, saves it, and applies it to the activity with
 * the stored callback. It then posts a UpnpSource event on the app bus when the new fragment is
 * non-null and differs from the fragment of the state captured at construction.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;

public final class StateChangeCallback implements SingleArgFunction {
    public final Activity activity;
    public final Function0<Unit> callback;
    public final UrlComponents oldState;

    public StateChangeCallback(Function0 callback, UrlComponents oldState, Activity activity) {
        this.activity = activity;
        this.callback = callback;
        this.oldState = oldState;
    }

    @Override
    public final Object invoke(Object value) {
        UrlComponents current = (UrlComponents) value;

        StateApplier.save(current);
        StateApplier.apply(this.callback, current, this.activity);

        String currentFragment = current.fragment;
        if (currentFragment != null && !currentFragment.equals(this.oldState.fragment)) {
            UpnpSource updateTask = new UpnpSource();
            AppEvents.bus.post(updateTask);
        }
        return Unit.INSTANCE;
    }
}
