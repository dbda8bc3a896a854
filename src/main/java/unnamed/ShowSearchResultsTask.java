/*
 * Shows the result of a file search on the UI. An empty result shows a nothing-found message;
 * otherwise a dialog lists each file by name and path, and choosing one runs ImportFileAction for
 * that file. Dismissing the dialog goes through CancelCallback to the action context's callback.
 * Any exception thrown while building or showing the dialog is logged through Clock.logError and
 * not rethrown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class ShowSearchResultsTask implements Runnable {
    public final WeakReference activityRef;
    public final ArrayList results;
    public final ActionContext context;

    public ShowSearchResultsTask(WeakReference activityRef, ArrayList results, ActionContext context) {
        this.activityRef = activityRef;
        this.results = results;
        this.context = context;
    }

    @Override
    public final void run() {
        ArrayList files = this.results;
        try {
            WeakReference ref = this.activityRef;
            // The host activity is checked only when a weak reference was supplied. A collected or
            // finishing activity ends the task without a message, while a null reference skips the
            // check entirely.
            if (ref != null) {
                Activity activity = (Activity) ref.get();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
            }
            if (files.isEmpty()) {
                UiHelper tm = UiHelper.instance;
                Activity ctx = this.context.activity;
                Context ctxAppCtx = App.appContext;
                if (ctxAppCtx == null) ctxAppCtx = ctxAppCtx;
                String format = ctxAppCtx.getString(R.string.error_search_nothing_found);
                UiHelper.showMessageNoDuration(tm, ctx, format);
                return;
            }
            Context ctxAppCtx = App.appContext;
            if (ctxAppCtx == null) ctxAppCtx = ctxAppCtx;
            String ctx2 = ctxAppCtx.getString(R.string.cfg_ch_icons_dir);
            CancelCallback ctx3 = new CancelCallback(this.context);
            DialogBuilder builder = new DialogBuilder(12, ctx3, ctx2, false);
            int size = files.size();
            for (int i = 0; i < size; i++) {
                Object obj = files.get(i);
                // Every result must be a File; anything else throws ClassCastException, which the
                // catch below logs.
                File file = (File) obj;
                DialogBuilder.addItem(builder, file.getName(), file.getPath(), null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new ImportFileAction(file), 524284);
            }
            Activity ctx4 = this.context.activity;
            builder.show(ctx4);
        } catch (Exception e) {
            Logger5 logger = Clock.logger;
            Clock.logError(e, null);
        }
    }
}
