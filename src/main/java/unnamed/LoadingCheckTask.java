/*
 * Deferred step that first stops the file scanner, then acts only when the host is ready: it hands
 * the item to the callback or, if there is no item, shows the loading-data message with no
 * duration. Exceptions from any step, including the callback, are logged instead of escaping to
 * whatever runs the task.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.content.Context;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class LoadingCheckTask implements Runnable {
    public LoadingCheckTask(FileScanner fileScanner, ActivityHost host, ChapterNode item, Function1 callback, Activity activity) {
        this.fileScanner = fileScanner;
        this.host = host;
        this.item = item;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            // Stopping comes first so the scanner halts even when the host is not ready.
            this.fileScanner.stop();
            if (this.host.isReady()) {
                ChapterNode node = this.item;
                if (node != null) {
                    this.callback.invoke(node);
                    return;
                }

                UiHelper uiHelper = UiHelper.instance;
                Activity activity = this.activity;
                Context context = App.appContext;
                if (context == null) {
                    context = null;
                }

                String message = context.getString(R.string.loading_data);
                UiHelper.showMessageNoDuration(uiHelper, activity, message);
            }
        } catch (Exception e) {
            Clock.logError(e, null);
        }
    }

    public final ChapterNode item;
    public final Function1 callback;
    public final Activity activity;
    public final FileScanner fileScanner;
    public final ActivityHost host;
}
