/*
 * Runs one of two actions chosen by mode. Mode 0 shows a DefaultMenuGroup on the activity. Any
 * other mode clears the shared ChannelCache's channel info, snapshot, group cache and dirty keys,
 * lets each throttle schedule its work if due, stamps expiresAt with the current time, and shows a
 * message that the feature needs a restart.
 */
package unnamed;

import kotlin.Unit;
import android.app.Activity;
import android.content.Context;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class RestartPromptTask implements Function0 {
    public final Activity activity;
    public final int mode;

    /**
     * Every value other than 0 takes the cache-clearing branch.
     */
    public RestartPromptTask(Activity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                new DefaultMenuGroup().show(activity, null);
                return Unit.INSTANCE;
            default:
                AppState2.INSTANCE.getClass();
                ChannelCache channelCache = AppState2.channelCache;
                channelCache.channelInfo.clear();
                channelCache.snapshot = null;
                // Each throttle is asked to schedule only after the state it follows has been
                // cleared.
                channelCache.slowThrottle.scheduleIfDue();
                channelCache.groupCache.clear();
                channelCache.dirtyKeys = null;
                channelCache.fastThrottle.scheduleIfDue();
                Logger5 logger5 = Clock.mainHandler;
                // Current time here means the device clock plus Clock.offset.
                channelCache.expiresAt = System.currentTimeMillis() + Clock.offset;
                UiHelper uiHelper = UiHelper.instance;
                Context context = App.appContext;
                // App.appContext must be set; the check does not guard, so a null context fails on
                // getString.
                if (context == null) {
                    context = null;
                }
                UiHelper.showMessageNoDuration(uiHelper, activity, context.getString(R.string.feature_requires_restart));
                return Unit.INSTANCE;
        }
    }
}
