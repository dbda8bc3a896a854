/*
 * Either shows a tag picker or asks for a PIN, depending on the mode. Mode 0 lists each tag from
 * the repository index and adds an entry for a new item; all of them feed one TaggedAction that
 * holds the activity, reporter, logger and callback. Any other mode requests a PIN with kind 2,
 * and once it is entered a TaskRunnable3 carries on with the same four values.
 */
package unnamed;

import kotlin.Unit;
import android.app.Activity;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class ShowTagsAction implements Function0 {
    public final int mode;
    public final Activity activity;
    public final Reporter host;
    public final Logger5 log;
    public final Function0 callback;

    public ShowTagsAction(int i, Reporter reporter, Function0 callback, Logger5 logger, Activity activity) {
        this.mode = i;
        this.activity = activity;
        this.host = reporter;
        this.log = logger;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Activity activity = this.activity;
        Reporter reporter = this.host;
        Logger5 logger = this.log;
        Function0 callback = this.callback;
        switch (i) {
            case 0:
                // A single handler is shared by every tag row and by the add-new entry, so any
                // choice ends in the same follow-up.
                final TaggedAction taggedAction = new TaggedAction(activity, reporter, logger, callback, 0);
                DialogBuilder dialogBuilder = new DialogBuilder(12, reporter, (App.appContext == null ? null : App.appContext).getString(R.string.select_tags), false);
                AppState2.INSTANCE.getClass();
                // The tags appear in the set's iteration order; with no tags, the dialog offers
                // only the add-new entry.
                for (String str : AppState2.repository.index.tags) {
                    DialogBuilder.addItem(dialogBuilder, str, null, null, false, false, null, 1272, null, null, null, null, false, null, null, false, null, null, null, new ActionJob(6, str, taggedAction), 524222);
                }
                // This entry is appended after the loop, so it always comes last in the list.
                DialogBuilder.addItem(dialogBuilder, (App.appContext != null ? App.appContext : null).getString(R.string.add_new_item), null, null, false, false, new IntResult(86), null, null, null, null, null, false, null, null, false, null, null, null, new DeferredAction10(activity, reporter, taggedAction, 3), 524254);
                dialogBuilder.show(activity);
                break;
            default:
                Logger5 logger2 = PinManager.logger;
                // The callback is not run here; it is passed on for use after the PIN step.
                PinManager.requestPin(activity, 2, true, new TaskRunnable3(activity, reporter, logger, callback, 0));
                break;
        }
        return Unit.INSTANCE;
    }
}
