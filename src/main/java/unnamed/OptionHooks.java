package unnamed;

import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * Slots of PlayerSettingsMenu's rows (title, icon, value or visibility of one row), told apart by
 * kind; they take the dialog's ActionContext. Written from the rows beside them: a remote-key row's
 * icon is IntResult 47 and its value the row's setting (DialogRenderer.render), the touch rows' icons
 * are their group's (49 tap zones, 48 pinch, 50 horizontal swipe, 51 vertical swipe), titles continue
 * their neighbours' sequence (F1-F12, the zone positions, "reversed" twins, the arrows), the function
 * keys show on non-touch devices only.
 * Kind 26 is the title of the key before page down ("PgDown", OptionsProvider2 27): page up, in its form.
 */
public final class OptionHooks implements Function1 {
    public final int kind;

    public OptionHooks(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 26:
                return "\u25b3 PgUp";
            case 27:
                return DialogRenderer.render((ActionContext) obj);
            case 28:
                return new IntResult(47);
            case 29:
                return "\u2192 ".concat(App.appContext.getString(R.string.remote_key_right));
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
