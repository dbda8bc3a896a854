/*
 * Wraps an optional Function0 and a mode fixed at construction. Mode 0 just runs the action if
 * present. Mode 1 first stores the current synced time under a decoded preference key and clears
 * the tracker's started flag. Any other mode runs the action without a null check.
 */
package unnamed;

import kotlin.Unit;

public final class CallbackTask implements Function0 {
    public final int mode;
    public final Function0 action;

    public CallbackTask(Function0 callback, int mode) {
        this.mode = mode;
        action = callback;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                if (action != null) action.invoke();
                return Unit.INSTANCE;
            case 1:
                AppState2 state = AppState2.INSTANCE;
                AppSettings settings = state.settings;
                String key = XorStringTable23.decode(3);
                // The time saved is the local clock plus TimeSync.offset, written as a decimal
                // string.
                Long now = System.currentTimeMillis() + TimeSync.offset;
                settings.savePref(key, now.toString());
                state.tracker.started = false;
                if (action != null) action.invoke();
                return Unit.INSTANCE;
            default:
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
