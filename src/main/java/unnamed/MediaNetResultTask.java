/*
 * Runnable that presents found SmbServer results for an activity. If the weakly held activity is
 * gone or finishing, nothing happens. An empty list shows a message and continues through
 * Navigation.launch. Otherwise a DialogBuilder dialog lists each server, and choosing one runs an
 * SmbConnectInvoker with that server, the activity and the callback. Any exception is logged
 * through Clock.logError.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class MediaNetResultTask implements Runnable {
    /**
     * Only checked for liveness; the message, dialog and invokers all use $activity.
     */
    public final WeakReference $activityRef;
    public final Activity $activity;
    public final Function0 $callback;
    public final List $results;

    public MediaNetResultTask(WeakReference activityRef, List results, Activity activity, Function0 callback) {
        this.$activityRef = activityRef;
        this.$results = results;
        this.$activity = activity;
        this.$callback = callback;
    }

    @Override
    public final void run() {
        List results;
        Exception error;
        try {
            Function0 callback;
            Activity activity2 = (Activity) this.$activityRef.get();
            if (activity2 == null || activity2.isFinishing()) {
                return;
            }
            results = this.$results;
            callback = this.$callback;
            Activity activity = this.$activity;
            // With no results, the message is shown and the callback still runs through
            // Navigation.launch, just as when leaving the dialog.
            if (results.isEmpty()) {
                UiHelper helper = UiHelper.instance;
                Context context = App.appContext;
                String string2 = context.getString(R.string.media_net_found_none);
                UiHelper.showMessageNoDuration(helper, activity, string2);
                Navigation.launch(callback, activity);
                return;
            } else {
                Context app = App.appContext;
                String title = app.getString(R.string.media_net_found_title);
                // The dialog's own action is built from the same activity and callback, so leaving
                // the dialog also reaches the callback.
                DeferredAction14 deferredAction14 = new DeferredAction14(activity, callback, 0);
                DialogBuilder dialogBuilder = new DialogBuilder(12, deferredAction14, title, false);
                Iterator iterator = results.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object p = iterator.next();
                    int i = index;
                    int index2 = index + 1;
                    // index turns negative only after int overflow, and that path ends in an
                    // exception.
                    if (index >= 0) {
                        SmbServer b64Codec = (SmbServer) p;
                        String str = b64Codec.title;
                        String str2 = b64Codec.subtitle;
                        // The subtitle is only shown when it differs from the title
                        String primary = ObjectUtils.isEqual(str2, str) ? null : str2;
                        String secondary = null;
                        // Each server becomes one row. The title is the first text and the
                        // subtitle the second unless it matches, and there is no third text. True
                        // is passed in the flag slot only for the first row.
                        DialogBuilder.addItem(
                                dialogBuilder,
                                str,
                                primary,
                                secondary,
                                false,
                                false,
                                null,
                                1164,
                                null,
                                null,
                                null,
                                null,
                                i == 0,
                                null,
                                null,
                                false,
                                null,
                                null,
                                null,
                                new SmbConnectInvoker(b64Codec, activity, callback),
                                522172
                        );
                        index = index2;
                    } else {
                        Checks.throwIndexOverflow();
                        throw null;
                    }
                }
                // Shown only once every result has been added.
                dialogBuilder.show(activity);
                return;
            }
        } catch (Exception e) {
            // Any exception, including a ClassCastException from an element that is not an
            // SmbServer, is kept here and logged after the try.
            error = e;
        }
        Logger5 logger5 = Clock.handler;
        Clock.logError(error, null);
    }
}
