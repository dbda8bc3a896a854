/*
 * Opens one of two choice dialogs when invoked, chosen by mode, and returns Unit. Mode 0 shows the
 * two items titled by the clear_custom_ch_order and restore_original_state strings. Any other mode
 * shows a list of starting values. Each item carries a task built from the shared onConfirm
 * callback and handler, so the chosen item's task does the work, not this class.
 */
package unnamed;

import kotlin.Unit;
import android.app.Activity;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class DialogActions implements Function0 {
    public final int mode;
    public final Reporter state;
    public final Activity activity;
    public final Function0 onConfirm;
    public final Logger5 handler;

    public DialogActions(int mode, Reporter notifier, Function0 playMethod, Logger5 urlHandler, Activity activity) {
        this.mode = mode;
        this.state = notifier;
        this.activity = activity;
        this.onConfirm = playMethod;
        this.handler = urlHandler;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        Activity activity = this.activity;
        Reporter notifierLocal = this.state;
        Function0 playMethodLocal = this.onConfirm;
        Logger5 urlHandlerLocal = this.handler;
        switch (i) {
            case 0:
                DialogBuilder dialogBuilder = new DialogBuilder(12, notifierLocal, App.appContext.getString(R.string.restore_state), false);
                // The two items differ in their IntResult (12 versus 67) and in their task:
                // DispatchTask built with 8, or BackgroundTask2 built with 3.
                DialogBuilder.addItem(dialogBuilder, App.appContext.getString(R.string.clear_custom_ch_order), null, null, false, false, new IntResult(12), null, null, null, null, null, false, null, null, false, null, null, null, new DispatchTask(playMethodLocal, urlHandlerLocal, 8), 524254);
                DialogBuilder.addItem(dialogBuilder, App.appContext.getString(R.string.restore_original_state), null, null, false, false, new IntResult(67), null, null, null, null, null, false, null, null, false, null, null, null, new BackgroundTask2(playMethodLocal, urlHandlerLocal, 3), 524254);
                dialogBuilder.show(activity);
                break;
            default:
                DialogBuilder dialogBuilder2 = new DialogBuilder(12, notifierLocal, App.appContext.getString(R.string.select_value_to_start_from), false);
                // Starting values step by 50 from 1: 1, 51, 101 and so on up to 9951, the last
                // value not above 9999. That gives 200 items, and each passes its value to
                // SwitchTask2.
                for (int start = 1; start <= 9999; start += 50) {
                    String label = String.valueOf(start);
                    DialogBuilder.addItem(dialogBuilder2, label, null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new SwitchTask2(start, playMethodLocal, urlHandlerLocal, 0), 524286);
                }
                dialogBuilder2.show(activity);
                break;
        }
        return unit;
    }
}
