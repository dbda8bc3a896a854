/*
 * Deferred Function0 action that does one of two things with a channel group, and which one is
 * fixed by the constructor that built it. invoke either opens the category options for the group,
 * or asks for the PIN and hands a TaskDispatcher3 carrying the group and both callbacks to
 * PinManager.requestPin.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import android.app.Activity;

public final class ActivityLaunchAction2 implements Function0 {
    // 0: show the category options, 1: run the load task
    public final int mode;
    public final Activity activity;
    public final ChannelGroup group;
    public final Function0 callback;
    public final Function1 onError;

    /**
     * An Activity as the first argument selects mode 1, the PIN-then-load path. Only the order of
     * the parameter types tells the two constructors apart.
     */
    public ActivityLaunchAction2(Activity activity, ChannelGroup channelGroup, Function0 callback, Function1 onError) {
        this.mode = 1;
        this.activity = activity;
        this.group = channelGroup;
        this.callback = callback;
        this.onError = onError;
    }

    /**
     * A ChannelGroup as the first argument selects mode 0. The parameter named action goes into
     * the callback field, and the parameter named callback goes into onError.
     */
    public ActivityLaunchAction2(ChannelGroup group, Activity context, Function0 action, Function1 callback) {
        this.mode = 0;
        this.group = group;
        this.activity = context;
        this.callback = action;
        this.onError = callback;
    }

    @Override
    public final Object invoke() {
        // Any mode other than 0 asks for the PIN first. Both branches return Unit.INSTANCE.
        switch (this.mode) {
            case 0:
                Function0 action = this.callback;
                Function1 callback = this.onError;
                ChannelMenus2.showCategoryOptions(this.group, this.activity, action, callback);
                return Unit.INSTANCE;
            default:
                Activity activity2 = this.activity;
                // The same activity is both passed to the dispatcher and used to show the PIN
                // request.
                PinManager.requestPin(new TaskDispatcher3(activity2, this.onError, this.group, this.callback, 0), activity2);
                return Unit.INSTANCE;
        }
    }
}
