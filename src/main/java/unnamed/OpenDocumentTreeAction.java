/*
 * When invoked, asks the system to let the user pick a document tree, and only when the held
 * activity is a BaseTopLevelActivity; otherwise it does nothing. It registers an ActionTask
 * wrapping onResult under request code 1017 and then starts the picker with that same code. If no
 * app can handle the intent, it shows a message string instead.
 */
package unnamed;

import kotlin.Unit;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.BaseTopLevelActivity;

public final class OpenDocumentTreeAction implements Function0 {
    public final Activity activity;
    public final Function0<Unit> onResult;

    public OpenDocumentTreeAction(Function0 onResult, Activity activity) {
        this.activity = activity;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke() {
        BaseTopLevelActivity launcher;
        BaseTopLevelActivity topLevelActivity;
        Activity activity = this.activity;
        if (activity instanceof BaseTopLevelActivity) {
            topLevelActivity = (BaseTopLevelActivity) activity;
        } else {
            topLevelActivity = null;
        }

        if (topLevelActivity != null) {
            ActionTask resultTask = new ActionTask(activity, this.onResult, 9);
            // The callback is stored before the launch so a result for request 1017 finds it; this
            // key must match the code passed to startActivityForResult.
            topLevelActivity.resultCallbacks.put(1017, resultTask);
            // 67 is 0x40 | 0x2 | 0x1: persistable, write and read URI permission grants on the
            // chosen tree.
            Intent intent = (new Intent("android.intent.action.OPEN_DOCUMENT_TREE")).addFlags(67);

            try {
                launcher = (BaseTopLevelActivity) activity;
                launcher.startActivityForResult(intent, 1017);
            } catch (ActivityNotFoundException e) {

                UiHelper helper = UiHelper.instance;
                Context appContext = App.appContext;
                if (appContext == null) {
                    appContext = null;
                }

                // The ActionTask registered above stays in resultCallbacks in this case.
                UiHelper.showMessageNoDuration(helper, activity, appContext.getString(R.string.recording_storage_no_picker));
            }
        }

        return Unit.INSTANCE;
    }
}
