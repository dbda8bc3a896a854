/*
 * A Kotlin Function0 that opens one of the channel manager screens when invoked, chosen by the
 * mode fixed at construction. Mode 0 builds and shows a settings dialog whose entries each carry
 * their own task object. Mode 1 hands the manager a LazyTask with a label joined from two strings.
 * Any other mode asks the manager to restore defaults. Each call returns Unit.INSTANCE, so the
 * object fits wherever a no-argument Kotlin callback is expected.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class ChannelManagerMenu implements Function0 {
    public final int mode; // 0 = manager menu, 1 = hidden channels, other = restore defaults
    public final ChannelHost manager;
    public final Activity activity;

    public ChannelManagerMenu(ChannelHost manager, Activity activity, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                String string = (App.appContext == null ? null : App.appContext).getString(R.string.cfg_channel_manager);
                Function0<Unit> callback5 = manager.onDismiss;
                // The manager's onDismiss callback goes to the dialog's constructor along with the
                // title string.
                DialogBuilder dialog = new DialogBuilder(12, callback5, string, false);

                String string2 = (App.appContext == null ? null : App.appContext).getString(R.string.cfg_channel_manager_categories);
                ChannelHost channelManager = manager;
                // The categories and channels entries open further screens through task objects
                // built from this same manager and activity.
                DialogBuilder.addItem(dialog, string2, null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new CategoryMenu(channelManager, activity, 0), 524286);
                DialogBuilder.addItem(dialog, (App.appContext == null ? null : App.appContext).getString(R.string.cfg_channel_manager_channels), null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new ActivityActionLambda(channelManager, activity, 0), 524286);
                dialog.addHeader((App.appContext == null ? null : App.appContext).getString(R.string.settings_extended));
                String string3 = (App.appContext == null ? null : App.appContext).getString(R.string.clear_data_not_currently_used);
                IntResult iconSpec = new IntResult(85);
                // Only this entry and the restore entry pass an IntResult icon spec, and each
                // entry's trailing flag integer differs to match its arguments.
                DialogBuilder.addItem(dialog, string3, null, null, false, true, iconSpec, null, null, null, null, null, false, null, null, false, null, null, null, new SwitchTask4(7), 524238);
                String string4 = (App.appContext == null ? null : App.appContext).getString(R.string.restore_original_state);
                // The label puts the all-channels category name in parentheses after the restore
                // text, as "<restore> (<all channels>)".
                DialogBuilder.addItem(dialog, ActionDispatcher4.concatFour(string4, " (", (App.appContext == null ? null : App.appContext).getString(R.string.category_all_channels), ")"), null, null, false, false, new IntResult(67), null, null, null, null, null, false, null, null, false, null, null, null, new RestartPromptTask(activity, 1), 524254);
                dialog.show(activity);
                break;
            case 1:
                String string5 = (App.appContext == null ? null : App.appContext).getString(R.string.cfg_channel_manager_channels);
                StringBuilder sb = new StringBuilder(string5);
                // The slash joins the channels label and the hidden-status label into one string,
                // which runAction receives with the task.
                sb.append('/');
                sb.append((App.appContext == null ? null : App.appContext).getString(R.string.ch_manage_status_hidden));
                manager.runAction(new LazyTask(4), activity, sb.toString());
                break;
            default:
                manager.restoreDefaults(activity);
                break;
        }
        return Unit.INSTANCE;
    }
}
