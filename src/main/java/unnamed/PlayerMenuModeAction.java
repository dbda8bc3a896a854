package unnamed;

import android.app.Activity;

import kotlin.Unit;

/**
 * A row of the player menu's type dialog (ActionJob kind 10): stores the chosen menu type in the
 * mode setting. The dialog then closes, and its close callback shows the player menu again in
 * that type.
 */
public final class PlayerMenuModeAction implements Function0 {
    public final String key;
    public final Object menu;
    public final Activity activity;

    public PlayerMenuModeAction(String key, Object menu, Activity activity) {
        this.key = key;
        this.menu = menu;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Settings2.mode.set(this.key);
        return Unit.INSTANCE;
    }
}
