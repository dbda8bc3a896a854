/*
 * Opens a text input dialog, titled with the app's btn_search string, on the action context's
 * activity. A LambdaDispatcher2 built from the dialog config and the action context is passed as
 * its handler. Any exception while building or showing the dialog is logged through Clock.log and
 * not propagated.
 */
package unnamed;

import android.content.Context;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class SearchActionRunnable implements Runnable {
    public final ActionContext activityHolder;
    public final DialogConfig settingsItem;

    public SearchActionRunnable(ActionContext activityHolder, DialogConfig settingsItem) {
        this.activityHolder = activityHolder;
        this.settingsItem = settingsItem;
    }

    @Override
    public final void run() {
        try {
            Context context = App.appContext;
            if (context == null) {
                context = null;
            }
            // If App.appContext is null, getString throws a NullPointerException, which the catch
            // below logs.
            TextInputDialog textInputDialog = new TextInputDialog(context.getString(R.string.btn_search), false, null, null, 30);
            ActionContext activityHolder = this.activityHolder;
            textInputDialog.show(activityHolder.activity, null, new LambdaDispatcher2(this.settingsItem, activityHolder, 5));
        } catch (Exception e) {
            Logger5 logger5 = Clock.logger;
            Clock.log(e, null);
        }
    }
}
