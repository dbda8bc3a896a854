/*
 * Maps an integer kind, fixed at construction, to a value returned when the object is invoked as a
 * Kotlin Function1. Depending on the kind, that value is a label string built from literals and
 * localized app resources, a Boolean, an IntResult, or whatever DialogRenderer.c returns for the
 * given ActionContext.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class RemoteKeyLabel implements Function1 {
    public final int kind;

    public RemoteKeyLabel(int i) {
        this.kind = i;
    }

    // Returns the label text or key code selected by kind.
    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The cast runs before the switch, so an argument that is not an ActionContext throws
        // ClassCastException even for kinds that never use it.
        ActionContext actionContext = (ActionContext) obj;
        switch (i) {
            case 0:
                return "▽ ChDown / Prog-";
            case 1:
                return DialogRenderer.c(actionContext);
            case 2:
                // Several kinds share one result: kinds 2, 3, 9 and 13 all return IntResult(47).
                // Kinds 1, 26 and 28 all delegate to DialogRenderer.c.
                return new IntResult(47);
            case 3:
                return new IntResult(47);
            case 4:
                // Strings come from App.appContext on every call, so labels follow the current
                // resources rather than being cached at construction.
                return "↓ ".concat(App.appContext.getString(R.string.remote_key_down));
            case 5:
                // Yields a Boolean, true when the touch interface is not in use.
                return !DeviceProfiles.resolveMode().enabled;
            case 6:
                return "F5";
            case 7:
                return "F7";
            case 8:
                return "→ " + App.appContext.getString(R.string.remote_key_right) + " ("
                        + App.appContext.getString(R.string.remote_in_archive) + ")";
            case 9:
                return new IntResult(47);
            case 10:
                return new IntResult(67);
            case 11:
                return new IntResult(46);
            case 12:
                return "F3";
            case 13:
                return new IntResult(47);
            case 14:
                return "← ".concat(App.appContext.getString(R.string.remote_key_left));
            case 15:
                return "☰ ".concat(App.appContext.getString(R.string.remote_key_menu));
            case 16:
                return App.appContext.getString(R.string.lock_settings).concat("…");
            case 17:
                return App.appContext.getString(R.string.lock_settings);
            case 18:
                return App.appContext.getString(R.string.select_sort_order) + ": "
                        + App.appContext.getString(R.string.sort_order_abc);
            case 19:
                return App.appContext.getString(R.string.studio_mode_title);
            case 20:
                // getClass() here only throws NullPointerException if companion is null; its
                // return value is discarded.
                FeatureFlags.companion.getClass();
                return DeviceProfiles.resolveMode().deviceType.label;
            case 21:
                return App.appContext.getString(R.string.cfg_t_nav_bar);
            case 22:
                return App.appContext.getString(R.string.settings_player_pip_position_tl);
            case 23:
                return App.appContext.getString(R.string.cfg_pinch);
            case 24:
                return new IntResult(49);
            case 25:
                return App.appContext.getString(R.string.pos_center_center);
            case 26:
                return DialogRenderer.c(actionContext);
            case 27:
                return App.appContext.getString(R.string.pos_center_left) + " ("
                        + App.appContext.getString(R.string.reversed_direction) + ")";
            case 28:
                return DialogRenderer.c(actionContext);
            // Any kind outside 0 to 28, negatives included, lands here and yields IntResult(48).
            default:
                return new IntResult(48);
        }
    }
}
