package unnamed;

import android.app.Activity;

import studio.daldefen.ottnavigator.App;

/**
 * Opens a channel's menu from outside an activity (a dialog closing first): the menu is shown over
 * the activity the app tracks as current, and onDismiss runs when it closes.
 */
public final class ChannelMenu {
    private ChannelMenu() {
    }

    public static void show(Channel2 channel, Function0 onDismiss) {
        App app = App.instance;
        Activity activity = app != null ? app.activityTracker.getActivity() : null;
        if (activity == null) {
            return;
        }
        ChannelMenus.showChannelMenuWithDefaults(channel, activity, onDismiss, null, null, 0x18);
    }
}
