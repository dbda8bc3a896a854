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
 * Kind 7 is the title of the remote-keys group (its summary "🆗 ← ↑ → ↓", OptionLabelProvider 6;
 * its rows the remote keys), beside the touch-control group titled cfg_touch_control: the words
 * are guessed. Kinds 2, 11, 19 (titles or actions no neighbour explains) are lost and throw.
 */
public final class EntryHandlers implements Function1 {
    public final int kind;

    public EntryHandlers(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return DialogRenderer.render((ActionContext) obj);
            case 1:
                return new IntResult(47);
            case 3:
                return DialogRenderer.render((ActionContext) obj);
            case 4:
                return DialogRenderer.render((ActionContext) obj);
            case 5:
                return new IntResult(47);
            case 6:
                return Boolean.valueOf(!DeviceProfiles.resolveMode().enabled);
            case 7:
                return App.appContext.getString(R.string.cfg_remote_control);
            case 8:
                return DialogRenderer.render((ActionContext) obj);
            case 9:
                return DialogRenderer.render((ActionContext) obj);
            case 10:
                return new IntResult(47);
            case 18:
                return new IntResult(49);
            case 20:
                return App.appContext.getString(R.string.pos_center_top) + " (" + App.appContext.getString(R.string.reversed_direction) + ")";
            case 21:
                return DialogRenderer.render((ActionContext) obj);
            case 22:
                return new IntResult(51);
            case 23:
                return App.appContext.getString(R.string.pos_center_center) + " (" + App.appContext.getString(R.string.reversed_direction) + ")";
            case 24:
                return DialogRenderer.render((ActionContext) obj);
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
