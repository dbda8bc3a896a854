package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Window;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Picking a channel group under the parental lock. pick (over a dialog's window) and launch (over
 * an activity) answer false when the group is open (the caller switches to it at once); for a
 * locked group they ask for the PIN and hand the group to onPicked once the right PIN was entered,
 * and answer true.
 */
public final class GroupPicker {
    public static final GroupPicker INSTANCE = new GroupPicker();
    public static final Logger5<GroupPicker> instance = new Logger5<>(() -> INSTANCE);

    private GroupPicker() {
    }

    /** The channel argument (bit 4 of mask) is not used for groups. */
    public static boolean pick(Window window, final ChannelGroup group, final Function1 onPicked, Object channel, int mask) {
        Context context = window != null ? window.getContext() : null;
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return launch((Activity) context, group, onPicked, channel, mask);
    }

    /** The same over an activity (the browse screen opening a launcher button's group). */
    public static boolean launch(Activity activity, final ChannelGroup group, final Function1 onPicked, Object channel, int mask) {
        if (!DefaultGroups.isLocked(activity, group, null, null, 24)) {
            return false;
        }
        PinManager.requestPin(() -> {
            onPicked.invoke(group);
            return Unit.INSTANCE;
        }, activity);
        return true;
    }
}
