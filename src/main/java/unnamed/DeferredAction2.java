/*
 * Deferred action on a channel group whose behaviour depends on the constructor that built it.
 * Kind 0 opens the channel options menu. Kind 1 hides the group in the repository, runs the
 * callback and then shows the hide-status menu. The two constructors differ only in argument
 * order, and that order is what selects the kind.
 */
package unnamed;

import kotlin.Unit;
import android.app.Activity;


public final class DeferredAction2 implements Function0 {

    public final int kind;
    public final Activity activity;
    public final Function0 callback;
    public final ChannelGroup group;

    public DeferredAction2(ChannelGroup channelGroup, Activity activity, Function0 callback) {
        this.kind = 0;
        this.group = channelGroup;
        this.activity = activity;
        this.callback = callback;
    }

    public DeferredAction2(ChannelGroup channelGroup, Function0 callback, Activity activity) {
        this.kind = 1;
        this.group = channelGroup;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ChannelGroup channelGroup = this.group;
        Activity activity = this.activity;
        Function0 callback = this.callback;
        switch (this.kind) {
            case 0:
                ChannelMenus2.showChannelOptions(channelGroup, callback, activity);
                return Unit.INSTANCE;
            default:
                // No single channel is passed, so the group as a whole is hidden.
                ChannelRepository.setHidden(AppState2.repository, channelGroup, (Channel2) null, true, 2);
                // The callback is optional and runs before the menu appears.
                if (callback != null) {
                    callback.invoke();
                }
                String identifier = channelGroup.id;
                // Both menu handlers receive the same group and callback.
                DeferredAction10 popupResult = new DeferredAction10(activity, channelGroup, callback, 0);
                TaskInvoker2 onHidden = new TaskInvoker2(channelGroup, callback, 1);
                ChannelHideMenu.showHideStatusMenu(activity, identifier, true, popupResult, onHidden);
                return Unit.INSTANCE;
        }
    }
}
