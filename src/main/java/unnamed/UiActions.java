package unnamed;

import android.app.Activity;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/** Small dialogs the screens ask the user with. */
public final class UiActions {
    private UiActions() {
    }

    /**
     * Asks a yes/no question in a sheet: the title, the message under it, then "Yes" (runs onYes)
     * and "No" (runs onNo when given, else only closes), with "No" focused. Labels left null are
     * "Yes" and "No".
     */
    public static void showConfirm(Activity activity, String title, String message, String yesLabel, String noLabel,
                                   Function0 onNo, Function0 onYes, int defaults) {
        DialogBuilder builder = new DialogBuilder(6, null, title, true);
        if (message != null) {
            DialogBuilder.addText(builder, message, null, 2);
        }
        DialogBuilder.addItem(builder, yesLabel != null ? yesLabel : App.appContext.getString(R.string.yes), null, null,
                false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, onYes, 524254);
        DialogBuilder.addItem(builder, noLabel != null ? noLabel : App.appContext.getString(R.string.no), null, null,
                false, false, null, null, null, null, null, null, true, null, null, false, null, null, null, onNo, 522206);
        builder.show(activity);
    }
    /**
     * As showConfirm, with "Yes" timed: it shows the countdown and is chosen when it runs out
     * (PlaybackGuard's leave-archive question). Which choice the countdown takes is not known from
     * this copy; the asked-for action going on is assumed.
     */
    public static void showTimedConfirm(Activity activity, String title, String message, String yesLabel, Timeout2 countdown,
                                        Function0 onNo, Function0 onYes, int defaults) {
        DialogBuilder builder = new DialogBuilder(6, null, title, true);
        if (message != null) {
            DialogBuilder.addText(builder, message, null, 2);
        }
        DialogBuilder.addItem(builder, yesLabel != null ? yesLabel : App.appContext.getString(R.string.yes), null, null,
                false, false, null, null, null, null, null, null, false, null, countdown, false, null, null, null, onYes, 516062);
        DialogBuilder.addItem(builder, App.appContext.getString(R.string.no), null, null,
                false, false, null, null, null, null, null, null, true, null, null, false, null, null, null, onNo, 522206);
        builder.show(activity);
    }
}
