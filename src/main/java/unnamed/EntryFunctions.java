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
 * Kinds 8, 16, 21, 22 (titles or actions no neighbour explains) are lost and throw.
 */
public final class EntryFunctions implements Function1 {
    public final int kind;

    public EntryFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return DialogRenderer.render((ActionContext) obj);
            case 1:
                return new IntResult(47);
            case 2:
                return new IntResult(47);
            case 3:
                return "F1";
            case 4:
                return new IntResult(47);
            case 5:
                return new IntResult(47);
            case 6:
                return new IntResult(47);
            case 7:
                return DialogRenderer.render((ActionContext) obj);
            case 9:
                return "\u2191 ".concat(App.appContext.getString(R.string.remote_key_up));
            case 10:
                return DialogRenderer.render((ActionContext) obj);
            case 11:
                return new IntResult(47);
            case 12:
                return new IntResult(47);
            case 13:
                return new IntResult(47);
            case 20:
                return new IntResult(49);
            case 23:
                return DialogRenderer.render((ActionContext) obj);
            case 24:
                return App.appContext.getString(R.string.pos_center_bottom) + " (" + App.appContext.getString(R.string.reversed_direction) + ")";
            case 25:
                return new IntResult(51);
            case 26:
                return App.appContext.getString(R.string.pos_center_right);
            case 27:
                return App.appContext.getString(R.string.settings_player_pip_position_tr);
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
